package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** A press on the artist's picture in a message row: the artist's profile opens. */
data object OnClickArti : ChatRoomAction
