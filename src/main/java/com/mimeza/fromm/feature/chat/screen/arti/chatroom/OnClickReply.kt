package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage

/**
 * Command that carries the chat message chosen as the reply target.
 */
data class OnClickReply(val  message: ChatMessage): ChatRoomCommand
