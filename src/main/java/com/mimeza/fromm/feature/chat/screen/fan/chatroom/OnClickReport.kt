package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage3

/**
 * Reports the message to the server; the message stays on screen.
 */
data class OnClickReport(val message: ChatMessage3) : ChatRoomAction
