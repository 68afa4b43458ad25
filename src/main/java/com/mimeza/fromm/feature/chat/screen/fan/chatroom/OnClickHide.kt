package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage3

/**
 * Takes the full message (any kind the room's rows offer hiding for); MessageHide carries only an id.
 */
data class OnClickHide(val message: ChatMessage3) : ChatRoomAction
