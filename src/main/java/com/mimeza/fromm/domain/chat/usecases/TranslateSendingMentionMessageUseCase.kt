/*
 * Translates the mentioned message's content for a message being sent, and returns the translation
 * inside a TranslateSendingMentionResult.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.TranslatedMessage
import app.chat.TranslationRepository

class TranslateSendingMentionMessageUseCase(
    private val translationRepository: TranslationRepository
) {
    suspend operator fun invoke(param: TranslateSendingMessageParam): TranslateSendingMentionResult {
        // The translated mention text is carried in the additional text field; the other fields stay empty.
        val translatedMentionMessage = runCatching {
            translationRepository.translateMessage(
                originalText = param.sendingMessage.mentionedMessageContent,
                languageCode = param.targetLanguageCode,
                messageId = param.sendingMessage.code
            )
        }.getOrNull()?.let { translatedMessage ->
            TranslatedMessage(
                messageId = "",
                languageCode = "",
                translatedText = "",
                additionalTranslatedText = translatedMessage.translatedText,
            )
        }

        // A non-blank additionalTranslatedText is the case that
        // UpdateBatchTranslateMessagesUseCase sends to the mention update.
        return TranslateSendingMentionResult(translatedMessage = translatedMentionMessage)
    }
}
