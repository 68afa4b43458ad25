/*
 * A ChatRoomAction whose video URI, list, and list entries may each be null.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

data class OnMediaSelectedToUpload(
  val videoUri: String?,
  val imageUris: List<String?>?
) : ChatRoomAction
