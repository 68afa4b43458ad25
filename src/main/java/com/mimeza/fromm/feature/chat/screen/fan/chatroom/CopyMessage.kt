/*
 * Holds text to copy, which the chat room effect handler writes to the clipboard.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

internal data class CopyMessage(
  val content: String,
) : ScrollEvent
