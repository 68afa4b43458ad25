package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.MentionMessage2

/**
 * Reads the mentioned message, not the mention; translation is null when none exists for the code.
 */
data class Message(val target: MentionMessage2) : EmoticonCodeParser {

    /**
     * Pairs the mentioned message's content with its translation for [code], if any.
     */
    override fun parseEmoticonCode(code: String): Pair<String, String?> =
        target.mentionedMessage.content to target.mentionedMessage.translated?.get(code)
}
