/*
 * Room action carrying the ChatMessage, still being sent, that the cancel click targets.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage

data class OnClickCancelSending(val sendingMessage: ChatMessage) : ChatRoomAction
