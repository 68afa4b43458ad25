package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage3

/**
 * Deletes one of the user's own messages from the room, on the server and on screen.
 */
data class OnClickDelete(val message: ChatMessage3) : ChatRoomAction
