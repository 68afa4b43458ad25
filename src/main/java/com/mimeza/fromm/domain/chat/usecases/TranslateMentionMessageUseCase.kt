/*
 * Translates a reply and the message it quotes, choosing the route by the current chat user's
 * level, then saves and returns the outcome. invoke fetches the user, delegates to the fan helper
 * or the arti/manager helper, and writes only when non-blank text comes back. Both helpers turn
 * any thrown failure into an empty TranslatedMessage, so a failed translation causes no write.
 */
package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.core.model.chat.ChatUserLevel
import app.chat.message.TranslatedMessage
import app.chat.ChatMessageRepository
import repository.ChatRoomRepository
import app.chat.TranslationRepository

// ============================================================================
// 멘션 메시지 번역 UseCase
// ============================================================================

class TranslateMentionMessageUseCase(
    private val translationRepository: TranslationRepository,
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend operator fun invoke(param: TranslateMessageParam): TranslateMentionResult {
        val chatUser = chatRoomRepository.getChatUser()

        // Fans translate both the reply and the quoted message, while artis and managers translate
        // only the quoted message. This when must cover every ChatUserLevel.
        val translatedMentionedMessage = when (chatUser.level) {
            ChatUserLevel.FAN -> processFanMentionMessageTranslate(param)
            ChatUserLevel.ARTI,
            ChatUserLevel.MANAGER -> processArtiMentionMessageTranslate(param)
        }

        // 공백뿐인 멘션 번역은 없는 것으로 취급
        val updateAdditionalMessage = translatedMentionedMessage.additionalTranslatedText?.takeUnless { it.isBlank() }
        val updateMessage = translatedMentionedMessage.translatedText

        // A non-blank quoted translation takes precedence and both texts are stored together, for
        // example an arti whose quoted text becomes Hello stores translatedText "" with
        // mentionedTranslatedText Hello.
        if (updateAdditionalMessage != null) {
            chatMessageRepository.updateTranslatedMentionMessage(
                messageId = param.message.messageId,
                languageCode = param.languageCode,
                translatedText = updateMessage,
                mentionedTranslatedText = updateAdditionalMessage
            )
        } else if (!updateMessage.isBlank()) {
            // This branch runs only when the quoted translation is null or blank, and if the reply
            // translation is also blank nothing is written.
            chatMessageRepository.updateTranslatedChatMessage(
                messageId = param.message.messageId,
                languageCode = param.languageCode,
                translatedText = updateMessage
            )
        }

        // The helper's message is returned as-is, so additionalTranslatedText can still be a blank
        // string here even though saving treated it as absent.
        return TranslateMentionResult(
            translatedMentionedMessage = translatedMentionedMessage
        )
    }

    /**
     * Translates only the quoted message's content, keyed by the quoted message's ID, and places
     * the result in additionalTranslatedText.
     */
    private suspend fun processArtiMentionMessageTranslate(
        param: TranslateMessageParam
    ): TranslatedMessage {
        val translatedMessage = try {
            translationRepository.translateMessage(
                originalText = param.message.mentionedMessage.content,
                languageCode = param.languageCode,
                messageId = param.message.mentionedMessage.messageId,
            )
        } catch (ex: Throwable) {
            return TranslatedMessage(
                messageId = param.message.messageId,
                languageCode = param.languageCode,
                translatedText = "",
                additionalTranslatedText = null,
            )
        }
        // On success the reply text stays empty and messageId is an empty string, whereas the
        // failure result carries the reply's ID.
        return TranslatedMessage(
            messageId = "",
            languageCode = param.languageCode,
            translatedText = "",
            additionalTranslatedText = translatedMessage.translatedText
        )
    }

    private suspend fun processFanMentionMessageTranslate(
        param: TranslateMessageParam
    ): TranslatedMessage {
        // When both texts are blank, the translation call is skipped and the same empty shape as a
        // failure is returned.
        if (param.message.content.isBlank() && param.message.mentionedMessage.content.isBlank()) {
            return TranslatedMessage(
                messageId = param.message.messageId,
                languageCode = param.languageCode,
                translatedText = "",
                additionalTranslatedText = null,
            )
        }
        // A single call sends the reply and the quoted message together with their IDs, and its
        // result is returned unchanged.
        val translatedMessage = try {
            translationRepository.translateMentionMessage(
                messageId = param.message.messageId,
                content = param.message.content,
                mentionedMessageId = param.message.mentionedMessage.messageId,
                mentionedMessage = param.message.mentionedMessage.content,
                toLanguageCode = param.languageCode,
            )
        } catch (ex: Throwable) {
            return TranslatedMessage(
                messageId = param.message.messageId,
                languageCode = param.languageCode,
                translatedText = "",
                additionalTranslatedText = null,
            )
        }
        return translatedMessage
    }
}
