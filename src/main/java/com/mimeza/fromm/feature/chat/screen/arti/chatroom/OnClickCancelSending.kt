/*
 * Wraps one ChatMessage as a ChatRoomCommand; equality compares that message.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage

data class OnClickCancelSending(val sendingMessage: ChatMessage) : ChatRoomCommand
