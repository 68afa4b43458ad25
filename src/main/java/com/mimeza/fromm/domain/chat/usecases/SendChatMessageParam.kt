/*
 * Holds a message to send, with its room ids and retry flag.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatMessage

data class SendChatMessageParam(
    val sendingChatMessage: ChatMessage,
    val chatRoomId: String,
    val hostChatRoomId: String,
    val isRetry: Boolean,
) {
    /**
     * Labels the output Param, not the class name.
     */
    override fun toString(): String =
        "Param(sendingChatMessage=$sendingChatMessage, chatRoomId=$chatRoomId, hostChatRoomId=$hostChatRoomId, isRetry=$isRetry)"
}
