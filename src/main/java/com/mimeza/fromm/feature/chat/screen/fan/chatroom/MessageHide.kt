/*
 * Dialog event that names a message only by its string id.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

data class MessageHide(val messageId: String) : ChatRoomDialogEvent
