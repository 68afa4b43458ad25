/*
 * Remembers which string keys have been marked as called. isFirstCall stays true for a key until
 * updateCallStatus records it, and clear makes every key first again.
 */
package com.mimeza.fromm.data.datasource.network.utils

internal class ReaderApiCallManager {
    private val apiCallStatus = mutableMapOf<String, Boolean>()

    fun clear() {
        apiCallStatus.clear()
    }

    fun isFirstCall(key: String): Boolean {
        return !apiCallStatus.containsKey(key)
    }

    fun updateCallStatus(key: String) {
        apiCallStatus[key] = true
    }

    internal object ReaderUrl {
        const val FAN_FRIEND_AND_CHAT_ROOMS = "chat/fanFriendAndChatRooms"
    }
}
