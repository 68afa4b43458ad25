/*
 * Wraps one content string as a ChatRoomCommand; equality compares the string.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

data class OnClickCopy(val content: String) : ChatRoomCommand
