/*
 * Holds the ChatMessage3 list a use case returns; toString labels it Result.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatMessage3

data class ChatMessagesResult2(val messages: List<ChatMessage3>) {
    override fun toString(): String = "Result(messages=$messages)"
}
