package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import chatmodel.MentionChatMessage

/**
 * Command to translate the given mention message.
 */
data class OnClickTranslateMention(val message: MentionChatMessage) : ChatRoomCommand
