/*
 * Input for UpdateBatchTranslateMessagesUseCase: the translated messages to store, printed by
 * toString as Param(...).
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.TranslatedMessage

data class UpdateBatchTranslateParam(val translatedMessages: List<TranslatedMessage>) {
    override fun toString(): String = "Param(translatedMessages=$translatedMessages)"
}
