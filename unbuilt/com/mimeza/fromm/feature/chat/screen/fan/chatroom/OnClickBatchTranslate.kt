package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import message.TextMessage

/**
 * Carries the whole TextMessage, so equality follows that message's equals.
 */
data class OnClickBatchTranslate(val message: TextMessage) : ChatRoomAction
