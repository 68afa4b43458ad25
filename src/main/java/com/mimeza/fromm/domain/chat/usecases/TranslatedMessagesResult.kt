/*
 * Result wrapping a list of translated messages, printed by toString as
 * Result(translatedMessages=...).
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.TranslatedMessage

data class TranslatedMessagesResult(val translatedMessages: List<TranslatedMessage>) {
    override fun toString(): String = "Result(translatedMessages=$translatedMessages)"
}
