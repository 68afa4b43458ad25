/*
 * Holds a list of message ids that share one target language code, and toString labels it Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class TranslateMessagesParam(
    val messageIds: ArrayList<String>,
    val languageCode: String,
) {
    override fun toString(): String = "Param(messageIds=$messageIds, languageCode=$languageCode)"
}
