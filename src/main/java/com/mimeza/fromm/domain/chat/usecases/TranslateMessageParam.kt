/*
 * Pairs a mention message with a languageCode; toString prints both under the label Param.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.MentionMessage2

data class TranslateMessageParam(
    val message: MentionMessage2,
    val languageCode: String
) {
    override fun toString(): String = "Param(message=$message, languageCode=$languageCode)"
}
