/*
 * Carries one TextMessage3 as a ChatRoomCommand; equality follows that message.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.TextMessage3

data class OnClickMention(val message: TextMessage3) : ChatRoomCommand
