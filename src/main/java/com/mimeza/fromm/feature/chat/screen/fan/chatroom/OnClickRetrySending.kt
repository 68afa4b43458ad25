/*
 * Wraps one ChatMessage as a ChatRoomAction; data-class equality compares that message.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage

internal data class OnClickRetrySending(
  val sendingMessage: ChatMessage,
) : ChatRoomAction
