/*
 * Edit action carrying the input text and its two cursor offsets.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

data class OnChatRoomNameChanged(
  val inputTextAndCursor: Triple<String, Int, Int>,
) : ChatRoomNameAction
