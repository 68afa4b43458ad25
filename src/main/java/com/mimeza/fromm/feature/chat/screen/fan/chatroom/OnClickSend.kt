package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** Sends the typed reply (with the selected emoticon, if any). */
data object OnClickSend : ChatRoomAction
