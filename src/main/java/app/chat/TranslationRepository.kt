package app.chat

import app.chat.message.TranslatedMessage

interface TranslationRepository {
    suspend fun batchTranslateMessages(
        messageIds: List<String>,
        languageCode: String
    ): List<TranslatedMessage>

    suspend fun translateMentionMessage(
        messageId: String,
        content: String,
        mentionedMessageId: String,
        mentionedMessage: String,
        toLanguageCode: String,
    ): TranslatedMessage

    suspend fun translateMessage(
        originalText: String,
        languageCode: String,
        messageId: String,
    ): TranslatedMessage
}
