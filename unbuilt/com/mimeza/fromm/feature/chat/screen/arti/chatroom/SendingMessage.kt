/*
 * Emoticon code parser that ignores the given code and always returns the wrapped mention
 * message's title and content.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.MentionMessage

data class SendingMessage(val target: MentionMessage):
    EmoticonCodeParser {
    override fun parseEmoticonCode(code: String): Pair<String, String> {
        return Pair(target.title, target.content)
    }
}
