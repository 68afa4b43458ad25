/*
 * A search header variant that holds the query, the current message and the up and down enabled
 * flags.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage3

data class Searching(
    val query: String,
    val currentMessage: ChatMessage3,
    val upEnabled: Boolean,
    val downEnabled: Boolean
) : ChatRoomHeader()
