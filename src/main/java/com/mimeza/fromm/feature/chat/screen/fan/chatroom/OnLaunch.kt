/*
 * Intent carrying two room ids of the same type, so callers should pass them by name to avoid
 * swapping hostChatRoomId and chatRoomId.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

data class OnLaunch(
    val hostChatRoomId: String,
    val chatRoomId: String,
) : ChatRoomIntent
