/*
 * Wraps one ChatMessage3 as a ChatRoomCommand; equality follows that message.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage3

data class OnClickDelete(val message: ChatMessage3) : ChatRoomCommand
