/*
 * Pairs a MentionMessage being sent with the language code to translate it into, and toString
 * prints both under Param.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.MentionMessage

data class TranslateSendingMessageParam(
    val sendingMessage: MentionMessage,
    val targetLanguageCode: String,
) {
    override fun toString(): String =
        "Param(sendingMessage=$sendingMessage, targetLanguageCode=$targetLanguageCode)"
}
