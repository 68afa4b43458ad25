/*
 * Translates one message into a target language and stores the translated text. Blank content
 * skips the translation repository and produces an empty translation. A TranslationException
 * returns a result with a null message and stores nothing. Other exceptions reach the caller.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import app.chat.TranslationRepository
import app.chat.message.TranslatedMessage
import com.mimeza.fromm.core.model.exceptions.TranslationException

class TranslateMessageUseCase(
    private val translationRepository: TranslationRepository,
    private val chatMessageRepository: ChatMessageRepository,
) {

    suspend operator fun invoke(param: MessageTranslationParam): TranslationResult {
        val messageId = param.messageId
        val originalText = param.content
        val targetLanguageCode = param.languageCode

        val translatedChatMessage =
            if (originalText.isBlank()) {
                TranslatedMessage(
                    messageId = messageId,
                    languageCode = targetLanguageCode,
                    translatedText = "",
                    additionalTranslatedText = null,
                )
            } else {
                try {
                    translationRepository.translateMessage(
                        originalText = originalText,
                        languageCode = targetLanguageCode,
                        messageId = messageId,
                    )
                } catch (_: TranslationException) {
                    // This early return skips the update below, so a failed translation leaves any
                    // stored translation as it was.
                    return TranslationResult(translatedMessage = null)
                }
            }

        // Runs for both branches, storing whatever translatedText each produced, empty included.
        chatMessageRepository.updateTranslatedChatMessage(
            messageId = messageId,
            languageCode = targetLanguageCode,
            translatedText = translatedChatMessage.translatedText,
        )

        return TranslationResult(translatedMessage = translatedChatMessage)
    }

}
