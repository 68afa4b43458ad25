/*
 * Input for entering a chat room: only chatRoomId is required, and the other three fields default
 * to null.
 */
package com.mimeza.fromm.domain.chat.usecases

data class EnterChatRoomParam(
    val chatRoomId: String,
    val nick: String? = null,
    val chatRoomName: String? = null,
    val pushEnabled: Boolean? = null,
) {
    override fun toString(): String =
        "Param(chatRoomId=$chatRoomId, nick=$nick, chatRoomName=$chatRoomName, pushEnabled=$pushEnabled)"
}
