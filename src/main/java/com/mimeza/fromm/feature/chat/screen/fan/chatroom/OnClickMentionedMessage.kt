/*
 * Room action carrying the MentionMessage2 whose mentioned message was clicked.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.MentionMessage2

data class OnClickMentionedMessage(
    val message: MentionMessage2
) : ChatRoomAction
