/*
 * Sends one chat message to a host room and turns the outcome into a result object. It first takes
 * the emoticon item id from a text or mention message and records when that item was last used,
 * unless the send is a retry. It then either withholds text that contains the "@@@" marker or
 * hands the message to the repository. Each known ChatException subtype maps to its own result,
 * and any other exception becomes SendFailure.
 */
package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.core.model.exceptions.ChatException
import app.chat.message.ImageMessage
import app.chat.message.MentionMessage
import app.chat.message.SoundMessage
import app.chat.message.TextMessage
import app.chat.message.Video as VideoMessage
import app.chat.ChatMessageRepository
import app.chat.EmoticonRepository

class SendArtiMessageUseCase(private val chatMessageRepository: ChatMessageRepository, private val emoticonRepository: EmoticonRepository) {
    suspend operator fun invoke(param: SendChatMessageParam): Any {
        return try {
            val sent = param.sendingChatMessage
            val emoticonItemId = when (sent) {
                is TextMessage -> sent.emoticonItem?.id
                is MentionMessage -> sent.emoticonItem?.id
                else -> null
            }

            // A retry leaves the last-used time alone, so resending does not refresh it twice; the
            // time is wall-clock milliseconds.
            if (!param.isRetry && emoticonItemId != null) {
                emoticonRepository.updateEmoticonItemLastUsedAt(emoticonItemId, System.currentTimeMillis())
            }

            // Text containing the "@@@" marker is not sent
            if (
                (sent is TextMessage && sent.content.contains("@@@")) ||
                (sent is MentionMessage && sent.content.contains("@@@"))
            ) {
                BrowserUiState
            } else {
                // The type goes as its name in lower case. Only image, video and sound messages
                // supply a thumbnail, and only a mention message supplies a mentioned message id.
                val ret = chatMessageRepository.sendArtiChatMessage(
                    type = sent.type.name.lowercase(),
                    code = sent.code,
                    hostChatRoomId = param.hostChatRoomId,
                    content = sent.content,
                    thumbnail = when (sent) {
                        is ImageMessage -> sent.thumbnail
                        is VideoMessage -> sent.thumbnail
                        is SoundMessage -> sent.thumbnail
                        else -> null
                    },
                    mentionedMessageId = when (sent) {
                        is MentionMessage -> sent.mentionedMessageId
                        else -> null
                    },
                    emoticonItemId = emoticonItemId
                )
                // A null from the repository counts as failure, the same result as an unexpected
                // exception.
                if (ret != null) {
                    MessageSuccess(ret)
                } else {
                    SendFailure
                }
            }
        } catch (forbidden: ChatException.ForbiddenSendTime) {
            SendForbidden
        } catch (noMedia: ChatException.InvalidMentionedMessage) {
            NoMediaSource
        } catch (invalidFile: ChatException.InvalidEmoticon) {
            ImageUploadSource
        } catch (e: Exception) {
            // Any other exception ends up here as a plain failure, including one thrown by the
            // emoticon update.
            SendFailure
        }
    }
}

/** Text carrying the "@@@" marker is withheld, not sent. */
data object BrowserUiState : ChatEventListener

/** The room does not take messages at this time. */
data object SendForbidden : ChatEventListener

/** The message replied to is gone. */
data object NoMediaSource : ChatEventListener

/** The emoticon may not be sent. */
data object ImageUploadSource : ChatEventListener

/** Sending failed or the server's message could not be read. */
data object SendFailure : ChatEventListener
