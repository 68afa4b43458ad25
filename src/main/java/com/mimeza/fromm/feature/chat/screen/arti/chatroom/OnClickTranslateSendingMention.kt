/*
 * Command asking for a translation of a mention still being sent.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.MentionMessage

data class OnClickTranslateSendingMention(val sendingMessage: MentionMessage) : ChatRoomCommand
