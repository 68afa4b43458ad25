package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** The header while no search is open. */
data object SearchIdle : ChatRoomHeader()
