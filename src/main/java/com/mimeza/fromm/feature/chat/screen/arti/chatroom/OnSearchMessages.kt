package com.mimeza.fromm.feature.chat.screen.arti.chatroom

/** A search of the room's messages for query. */
data class OnSearchMessages(val query: String) : ChatRoomUserAction
