/*
 * Bundles a page of messages with a hasMore flag that may be null.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatMessage3

data class GetMessagesResult(
    val messages: ArrayList<ChatMessage3>,
    val hasMore: Boolean?
) {
    override fun toString(): String = "Result(messages=$messages, hasMore=$hasMore)"
}
