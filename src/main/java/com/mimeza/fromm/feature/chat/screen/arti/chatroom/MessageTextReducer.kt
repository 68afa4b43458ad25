/*
 * Writes the translation of a mentioned message's text into an ArtiChatRoomState. The constructor
 * used sets the mode: sending mode updates a pending outgoing mention found by its code, and
 * message mode updates a received message in one list, plus the open mention detail, through
 * MessageUpdater. Any other state type makes the cast throw.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.MentionMessage as SendingMentionMessage
import app.chat.message.MentionedMessage
import app.chat.message.TranslatedMessage
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform

internal class MessageTextReducer private constructor(val update: TranslatedMessage, val messageId: String,
                                 val kind: Int): MviTransform {

    /**
     * Parameter order alone chooses the mode. With messageId first the mode is SENDING, and with
     * update first (next constructor) it is MESSAGES, so swapping the arguments switches
     * behaviour.
     */
    constructor ( messageId: String, update: TranslatedMessage) : this(update, messageId, SENDING)

    constructor ( update: TranslatedMessage, messageId: String) : this(update, messageId, MESSAGES)

    companion object {

        private const val MESSAGES = 0

        private const val SENDING = 1
    }

    override fun transform(state: MviIntent): MviIntent {

        val slice = ArtiChatRoomState::class.java.cast(state)

        return when (kind) {
            SENDING -> {
                val messages = slice.sendingMessages
                slice.copy(sendingMessages = messages.map {
                    // Unlike the other mode, a blank or missing text sets the translated content
                    // to null rather than keeping the old value.
                    if (it is SendingMentionMessage && it.code == messageId) {
                        it.copy(
                            translatedMentionedMessageContent = update.additionalTranslatedText
                                ?.takeUnless { content -> content.isBlank() }
                        )
                    } else {
                        it
                    }
                })
            }

            else -> {
                val current = slice.poolMessages
                // a blank or missing translation keeps the current translations
                val translated = update.additionalTranslatedText
                    ?.takeUnless { it.isBlank() }
                    ?.let { mapOf(update.languageCode to it) }
                // The mention detail's mentioned message is updated only when the detail is this
                // message, and it keeps its translations when there is no new text.
                val transformedTarget = slice.mentionDetail?.let { wrapper ->
                    val mentioned = wrapper.mentionedMessage
                    // A detail that belongs to another message is returned unchanged, and a null
                    // detail stays null.
                    if (wrapper.messageId != messageId) return@let wrapper
                    wrapper.copy(
                        mentionedMessage = MentionedMessage.withTranslated(mentioned, translated ?: mentioned.translated)
                    )
                }
                // Only one list is updated: live messages whenever isLiveChat is true, else the
                // pool if it holds the id, else recent messages. Example: with isLiveChat false
                // and the id absent from poolMessages, recentMessages is rebuilt even when the id
                // is missing there too, leaving its entries unchanged.
                val matched = when {
                    slice.isLiveChat -> {
                        slice.copy(
                            liveMessages = MessageUpdater.updateMessages(
                                messageId,
                                translated,
                                slice.liveMessages
                            ),
                            mentionDetail = transformedTarget
                        )
                    }

                    current.any { it.messageId == messageId } -> {
                        slice.copy(
                            poolMessages = MessageUpdater.updateMessages(
                                messageId,
                                translated,
                                current
                            ),
                            mentionDetail = transformedTarget
                        )
                    }

                    else -> slice.copy(
                        recentMessages = MessageUpdater.updateMessages(
                            messageId,
                            translated,
                            slice.recentMessages
                        ),
                        mentionDetail = transformedTarget
                    )
                }
                matched
            }
        }
    }
}
