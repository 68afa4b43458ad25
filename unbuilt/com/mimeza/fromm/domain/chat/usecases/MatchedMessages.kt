package com.mimeza.fromm.domain.chat.usecases

import chatmodel.ChatMessage

data class MatchedMessages(
    val nearMessages: List<ChatMessage>,
    val matched: ChatMessage,
) : ChatFlagBase() {

    /**
     * The custom toString labels this Matched rather than MatchedMessages in logs.
     */
    override fun toString(): String = "Matched(nearMessages=$nearMessages, matched=$matched)"
}
