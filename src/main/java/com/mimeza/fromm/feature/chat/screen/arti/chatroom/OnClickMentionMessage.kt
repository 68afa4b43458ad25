/*
 * Carries one MentionMessage2 as a ChatRoomAction, compared by value.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.MentionMessage2

data class OnClickMentionMessage(val message: MentionMessage2) : ChatRoomAction
