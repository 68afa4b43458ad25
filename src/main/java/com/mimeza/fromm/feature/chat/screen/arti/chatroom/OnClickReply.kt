/*
 * Chat room command carrying the chat message chosen for a reply.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage3

data class OnClickReply(val  message: ChatMessage3): ChatRoomCommand
