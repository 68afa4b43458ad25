package com.mimeza.fromm.domain.chat.usecases

import model.ChatMessage

/**
 * Logs print this as Result, not the class name; equality and copy still follow messages.
 */
data class ChatMessagesResult2(val messages: List<ChatMessage>) {
    override fun toString(): String = "Result(messages=$messages)"
}
