/*
 * A ChatRoomAction carrying one AudioMessage, kept as a type distinct from OnClickPlay.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.AudioMessage

internal data class OnClickResume(
  val message: AudioMessage,
) : ChatRoomAction
