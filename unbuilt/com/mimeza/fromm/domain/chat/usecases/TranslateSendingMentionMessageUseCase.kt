package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.TranslatedMessage
import app.chat.TranslationRepository

class TranslateSendingMentionMessageUseCase(
    private val translationRepository: TranslationRepository
) {
    /**
     * Translates only the mentioned message's content. A failed translation gives a result holding
     * null instead of throwing.
     */
    suspend operator fun invoke(param: TranslateSendingMentionParam): TranslateSendingMentionResult {
        // The translated mention text is carried in the additional text field; the other fields stay empty.
        val translatedMentionMessage = runCatching {
            translationRepository.translateMessage(
                text = param.sendingChatMessage.mentionedMessageContent,
                languageCode = param.languageCode,
                messageId = param.sendingChatMessage.code
            )
        }.getOrNull()?.let { translatedMessage ->
            TranslatedMessage(
                messageId = "",
                languageCode = "",
                translatedText = "",
                additionalTranslatedText = translatedMessage.translatedText,
            )
        }

        return TranslateSendingMentionResult(translatedText = translatedMentionMessage)
    }
}
