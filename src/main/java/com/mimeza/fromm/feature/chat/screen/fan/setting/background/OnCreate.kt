package com.mimeza.fromm.feature.chat.screen.fan.setting.background

/**
 * A [ChatBackgroundAction] sent when the screen starts; it loads the background image
 * of the chat room identified by the specified host chat room ID.
 *
 * @property hostChatRoomId The identifier of the host chat room.
 */
data class OnCreate(
    val hostChatRoomId: String
) : ChatBackgroundAction
