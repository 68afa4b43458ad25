/*
 * Carries a single chat room id; toString labels it Result.
 */
package com.mimeza.fromm.domain.chat.usecases

data class ChatRoomIdResult(val chatRoomId: String, ) {
    override fun toString(): String = "Result(chatRoomId=$chatRoomId)"
}
