/*
 * Carries one MentionMessage as a ChatRoomAction, compared by value.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.MentionMessage

data class OnClickSendingMentionMessage(val sendingMessage: MentionMessage) : ChatRoomAction
