/*
 * Pairs a host room id with a room id; equality and hashing use both strings.
 */
package com.mimeza.fromm.domain.chat.usecases

class ChatRoomParam(val hostChatRoomId: String, val chatRoomId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatRoomParam) return false

        if (hostChatRoomId != other.hostChatRoomId) return false
        if (chatRoomId != other.chatRoomId) return false

        return true
    }

    override fun hashCode(): Int =
        31 * hostChatRoomId.hashCode() + chatRoomId.hashCode()

    override fun toString(): String {
        return "Param(hostChatRoomId=$hostChatRoomId, chatRoomId=$chatRoomId)"
    }
}
