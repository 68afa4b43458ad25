/*
 * Wraps one ChatMessage3 as a ChatRoomAction; data-class equality compares that message.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage3

internal data class OnClickTranslate(
  val message: ChatMessage3,
) : ChatRoomAction
