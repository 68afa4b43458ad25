/*
 * Translates a batch of messages by passing their IDs and one language code to the translation
 * repository, then wraps the returned list in a TranslatedMessagesResult.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.TranslationRepository

class BatchTranslateMessagesUseCase(
    private val translationRepository: TranslationRepository,
) {
    suspend operator fun invoke(param: TranslateMessagesParam): TranslatedMessagesResult {
        val translatedMessages = translationRepository.batchTranslateMessages(param.messageIds, param.languageCode)
        return TranslatedMessagesResult(translatedMessages = translatedMessages)
    }
}
