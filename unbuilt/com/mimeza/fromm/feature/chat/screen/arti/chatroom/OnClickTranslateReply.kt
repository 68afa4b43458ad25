package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import chatmodel.TextMessage

/**
 * Command to translate the given text message as a reply.
 */
data class OnClickTranslateReply(val message: TextMessage) : ChatRoomCommand
