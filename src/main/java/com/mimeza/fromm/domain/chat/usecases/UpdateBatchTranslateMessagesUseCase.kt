/*
 * Stores each translated message in turn, using the mention update when it has additional
 * translated text and the plain update otherwise. An exception from any repository call stops the
 * loop and leaves later messages unwritten.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository

class UpdateBatchTranslateMessagesUseCase(
    private val chatMessageRepository: ChatMessageRepository,
) {
    suspend operator fun invoke(param: UpdateBatchTranslateParam) {
        param.translatedMessages.forEach { translatedMessage ->
            if (!translatedMessage.additionalTranslatedText.isNullOrBlank()) {
                chatMessageRepository.updateTranslatedMentionMessage(
                    messageId = translatedMessage.messageId,
                    languageCode = translatedMessage.languageCode,
                    translatedText = translatedMessage.translatedText,
                    mentionedTranslatedText = translatedMessage.additionalTranslatedText,
                )
            } else {
                chatMessageRepository.updateTranslatedChatMessage(
                    messageId = translatedMessage.messageId,
                    languageCode = translatedMessage.languageCode,
                    translatedText = translatedMessage.translatedText,
                )
            }
        }
    }
}
