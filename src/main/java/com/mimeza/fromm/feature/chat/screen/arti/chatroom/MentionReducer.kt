/*
 * Rewrites one message's translation inside an immutable state slice and returns the copied slice.
 * The kind constant chooses both the state type the input is cast to and the list that is
 * searched: ARTI uses live messages, REPLY uses the current reply's replies, and FAN or any other
 * value uses the recent or pool messages. If kind does not match the actual state, the cast throws
 * ClassCastException. Messages with a different id are kept as the same references.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.MentionMessage2 as MentionMessage
import app.chat.message.TextMessage2 as TextMessage
import app.chat.message.TextMessage3 as FanTextMessage
import app.chat.message.TranslatedMessage
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyState
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomTranslationHelper
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState

/**
 * Applies a received translation to the message with the same id in the state
 * selected by [kind].
 */
internal class MentionReducer(val payload: TranslatedMessage, val kind: Int) :

    MviTransform {

    /**
     * In the ARTI, REPLY and else branches, blank translated text never adds a translation. The
     * FAN branch passes the payload to ChatRoomTranslationHelper without that check.
     */
    override fun transform(state: MviIntent): MviIntent {
        val translatedText = payload.translatedText

        val transached: MviIntent = when (kind) {
            ARTI -> {
                val slice = state as ArtiChatRoomState
                slice.copy(
                    liveMessages = slice.liveMessages.map {
                        // Every entry with the matching id is updated, and each match must be a
                        // FanTextMessage or the cast throws.
                        if (it.messageId == payload.messageId && !translatedText.isBlank()) {
                            (it as FanTextMessage).withTranslated(mapOf(payload.languageCode to translatedText))
                        } else {
                            it
                        }
                    }
                )
            }

            REPLY -> {
                val slice = state as ReplyState
                val room = slice.currentReply
                val replies = room.replies
                // Only the first reply with the id is touched. If none matches, the same slice
                // instance is returned unchanged.
                val idx = replies.indexOfFirst { it.messageId == payload.messageId }
                if (idx < 0) {
                    slice
                } else {
                    val updated = replies.toMutableList()
                    // The cast runs before the blank check, so a matched reply of another type
                    // throws even when nothing would change.
                    val message = updated[idx] as FanTextMessage
                    // A blank translation leaves the entry untouched
                    val translation = translatedText.takeUnless { it.isBlank() }
                        ?.let { mapOf(payload.languageCode to it) }
                    updated[idx] = if (translation != null) message.withTranslated(translation) else message
                    slice.copy(currentReply = room.copy(replies = updated))
                }
            }

            FAN -> {
                val slice = state as FanChatRoomState
                val message = payload.messageId
                val liveMessages = slice.recentMessages
                // If the id is among the recent messages, only they are updated; otherwise the pool
                // is. mentionDetail is passed through applyTranslation in both cases, whatever its
                // id.
                val isLive = liveMessages.any { it.messageId == message }
                val mentionDetail = slice.mentionDetailMessage?.let {
                    ChatRoomTranslationHelper.applyTranslation(payload, it)
                }
                if (isLive) {
                    slice.copy(
                        recentMessages = liveMessages.map {
                            // Matching entries that are not MentionMessage are left as they are,
                            // so a plain message with this id gets no translation in this branch.
                            if (it.messageId == message && it is MentionMessage) {
                                ChatRoomTranslationHelper.applyTranslation(payload, it)
                            } else {
                                it
                            }
                        },
                        mentionDetailMessage = mentionDetail
                    )
                } else {
                    slice.copy(
                        poolMessages = slice.poolMessages.map {
                            if (it.messageId == message && it is MentionMessage) {
                                ChatRoomTranslationHelper.applyTranslation(payload, it)
                            } else {
                                it
                            }
                        },
                        mentionDetailMessage = mentionDetail
                    )
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here. It expects a FanChatRoomState and
                // treats matches as TextMessage rather than MentionMessage.
                val slice = state as FanChatRoomState
                val liveMessages = slice.recentMessages
                val message = payload.messageId
                val translated: Pair<String, String>? =
                    if (translatedText.isBlank()) {
                        null
                    } else {
                        payload.languageCode to translatedText
                    }

                // the live messages are updated when they hold the message, else the other messages
                val target = liveMessages.find { it.messageId == message }

                // With a blank translation, translated is null and the chosen list is mapped back
                // to the same entries, but a new state copy is still returned.
                if (target != null) {
                    slice.copy(
                        recentMessages = liveMessages.map {
                            if (it.messageId == message && translated != null) {
                                (it as TextMessage).withTranslated(mapOf(translated))
                            } else {
                                it
                            }
                        }
                    )
                } else {
                    slice.copy(
                        poolMessages = slice.poolMessages.map {
                            if (it.messageId == message && translated != null) {
                                (it as TextMessage).withTranslated(mapOf(translated))
                            } else {
                                it
                            }
                        }
                    )
                }
            }
        }
        return transached
    }

    companion object {

        /**
         * Callers must pair each value with its state type; any other value falls through to the
         * FanChatRoomState branch.
         */
        const val ARTI = 0//ArtiChatRoomState
        const val REPLY = 1//ReplyState
        const val FAN = 2//FanChatRoomState
    }
}
