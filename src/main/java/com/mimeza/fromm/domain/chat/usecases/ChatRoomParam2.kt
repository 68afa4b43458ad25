/*
 * Pairs a chat room id with its host chat room id; toString labels them Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class ChatRoomParam2(val chatRoomId: String, val hostChatRoomId: String) {
    override fun toString(): String = "Param(chatRoomId=$chatRoomId, hostChatRoomId=$hostChatRoomId)"
}
