package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import message.ChatMessageItem

/**
 * Action sent when translate is clicked; carries the item, not a ChatMessage.
 */
internal data class OnClickTranslate(
  val message: ChatMessageItem,
) : ChatRoomAction
