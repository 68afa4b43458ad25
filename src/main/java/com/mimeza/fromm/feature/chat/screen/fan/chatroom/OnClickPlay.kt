/*
 * Wraps one AudioMessage as a ChatRoomAction; data-class equality compares the message.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.AudioMessage

internal data class OnClickPlay(
  val message: AudioMessage,
) : ChatRoomAction
