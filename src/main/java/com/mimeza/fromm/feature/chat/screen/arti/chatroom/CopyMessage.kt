/*
 * Chat room intent that carries one message's text content as a string.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

internal data class CopyMessage(val content: String) : ChatRoomIntent
