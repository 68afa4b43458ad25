/*
 * Command asking for a translation of the given text message.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.TextMessage3

data class OnClickTranslateReply(val message: TextMessage3) : ChatRoomCommand
