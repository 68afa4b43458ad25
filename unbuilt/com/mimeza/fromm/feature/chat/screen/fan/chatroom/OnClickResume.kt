package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import message.ChatMessage

/**
 * Action sent when resume is clicked for the given chat message.
 */
internal data class OnClickResume(
  val message: ChatMessage,
) : ChatRoomAction
