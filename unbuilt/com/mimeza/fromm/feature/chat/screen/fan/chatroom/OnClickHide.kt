package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import message.TextMessage

/**
 * Takes the full TextMessage; MessageHide carries only an id.
 */
data class OnClickHide(val message: TextMessage) : ChatRoomAction
