package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage
import app.chat.message.MentionMessage
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer

abstract class MessageUpdater protected constructor() : ScreenStateReducer(null, 0) {

    companion object {

        @JvmStatic
        fun updateMessages(messageId: String, update: Map<String, String>?, messages: List<ChatMessage>): ArrayList<ChatMessage> {
            // Returns a new list with the same size and order. Only a MentionMessage with this id
            // changes; other messages with this id are returned as is.
            return messages.mapTo(ArrayList<ChatMessage>(messages.size)) {
                if (it.messageId != messageId) {
                    it
                } else {
                    when (it) {
                        is MentionMessage -> it.copy(
                            mentionedMessage = it.mentionedMessage.withTranslated(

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
