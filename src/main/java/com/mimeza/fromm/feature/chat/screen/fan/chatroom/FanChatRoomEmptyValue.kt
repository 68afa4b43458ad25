package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** The room's search bar is open and nothing has been searched yet (ActivateSearching). */
data object FanChatRoomEmptyValue : ChatRoomHeader()
