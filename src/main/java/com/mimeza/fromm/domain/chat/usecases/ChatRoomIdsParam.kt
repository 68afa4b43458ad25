/*
 * Carries two chat room id strings together as one parameter value.
 */
package com.mimeza.fromm.domain.chat.usecases

data class ChatRoomIdsParam(
    val chatRoomId: String,
    val hostChatRoomId: String,
) {
    override fun toString() = "Param(chatRoomId=$chatRoomId, hostChatRoomId=$hostChatRoomId)"
}
