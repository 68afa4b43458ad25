/*
 * Carries a single host chat room id; toString labels it Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class ChatRoomIdParams(val hostChatRoomId: String, ) {
    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId)"
}
