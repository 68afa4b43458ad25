/*
 * Command carrying a message still being sent, to send again.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage

data class OnClickRetrySending(val sendingMessage: ChatMessage) : ChatRoomCommand
