package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import message.MentionMessage

/**
 * Restricted to MentionMessage; other message kinds cannot be passed.
 */
data class OnClickMentionedMessage(
    val message: MentionMessage
) : ChatRoomAction
