package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.TextMessage2

/**
 * Takes the full TextMessage; MessageHide carries only an id.
 */
data class OnClickHide(val message: TextMessage2) : ChatRoomAction
