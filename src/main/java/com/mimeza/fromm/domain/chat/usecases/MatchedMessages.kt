/*
 * Pairs one matched chat message with the messages near it, as a ChatFlagBase value.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatMessage3

data class MatchedMessages(
    val nearMessages: List<ChatMessage3>,
    val matched: ChatMessage3,
) : ChatFlagBase() {

    override fun toString(): String = "Matched(nearMessages=$nearMessages, matched=$matched)"
}
