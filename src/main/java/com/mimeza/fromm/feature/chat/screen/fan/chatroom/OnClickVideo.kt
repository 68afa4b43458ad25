/*
 * Wraps one VideoMessage2 as a ChatRoomAction; data-class equality compares that message.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.VideoMessage2

internal data class OnClickVideo(
  val message: VideoMessage2,
) : ChatRoomAction
