/*
 * Start action whose two ids load the room's current name.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

data class OnCreate(
  val chatRoomId: String,
  val hostChatRoomId: String,
) : ChatRoomNameAction
