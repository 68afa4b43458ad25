/*
 * Room action carrying the text to copy as a plain string, not the message it came from.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

data class OnClickCopy(val content: String) : ChatRoomAction
