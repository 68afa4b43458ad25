/*
 * Bundles a host chat room id with one chat message; toString labels it Param.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatMessage3

data class ChatMessageParam(
    val hostChatRoomId: String,
    val message: ChatMessage3,
) {

    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId, message=$message)"
}
