package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import chatmodel.ChatMessageItem

/**
 * currentMessage cannot be null, so this header state always needs a message.
 */
data class Searching(
    val query: String,
    val currentMessage: ChatMessageItem,
    val upEnabled: Boolean,
    val downEnabled: Boolean
) : ChatRoomHeader()
