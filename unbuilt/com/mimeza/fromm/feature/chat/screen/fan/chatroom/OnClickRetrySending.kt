package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import message.SendingMessage

/**
 * Action sent when retry is clicked for the given sending message.
 */
internal data class OnClickRetrySending(
  val sendingMessage: SendingMessage,
) : ChatRoomAction
