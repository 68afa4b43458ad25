/*
 * Action raised when a text message is swiped to reply.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.TextMessage3

data class OnSwipeReply(val message: TextMessage3) : ChatRoomAction
