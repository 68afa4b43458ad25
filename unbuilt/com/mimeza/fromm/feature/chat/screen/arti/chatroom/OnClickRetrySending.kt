package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import chatmodel.SendingMessage

/**
 * Command to retry sending the given pending message.
 */
data class OnClickRetrySending(val sendingMessage: SendingMessage) : ChatRoomCommand
