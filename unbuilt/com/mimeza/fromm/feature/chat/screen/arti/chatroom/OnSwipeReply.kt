package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import chatmodel.TextMessage

/**
 * Action, not a command, emitted when a text message is swiped to reply.
 */
data class OnSwipeReply(val message: TextMessage) : ChatRoomAction
