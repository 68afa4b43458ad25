package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import message.ImageMessage

/**
 * Restricted to ImageMessage, narrower than the ChatMessage of OnClickCancelSending.
 */
data class OnClickImage(val message: ImageMessage) : ChatRoomAction
