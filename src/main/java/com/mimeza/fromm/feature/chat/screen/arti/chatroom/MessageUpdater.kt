/*
 * Rebuilds a message list with one message's mentioned-message translations replaced, for the
 * reducers to store back into chat room state.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage3 as ChatMessage
import app.chat.message.MentionMessage2 as MentionMessage
import app.chat.message.MentionedMessage

/** Holds only the list update its companion gives. */
abstract class MessageUpdater protected constructor() {

    companion object {

        @JvmStatic
        fun updateMessages(messageId: String, update: Map<String, String>?, messages: List<ChatMessage>): ArrayList<ChatMessage> {
            // Returns a new ArrayList sized to the input. Every entry with the id is handled, not
            // just the first, while entries with other ids and matching non-mention entries keep
            // their references.
            return messages.mapTo(ArrayList<ChatMessage>(messages.size)) {
                if (it.messageId != messageId) {
                    it
                } else {
                    when (it) {
                        is MentionMessage -> it.copy(
                            mentionedMessage = MentionedMessage.withTranslated(
                                it.mentionedMessage,

                                // keep the current translations of the mentioned message
                                // if no update is given
                                translated = update ?: it.mentionedMessage.translated
                            )
                        )

                        else -> it
                    }
                }
            }
        }
    }
}
