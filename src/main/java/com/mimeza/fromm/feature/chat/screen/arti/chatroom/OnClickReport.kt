/*
 * Command carrying the chat message the user chose to report.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage3

data class OnClickReport(val message: ChatMessage3) : ChatRoomCommand
