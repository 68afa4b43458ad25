package com.mimeza.fromm.feature.chat.screen.arti.chatroom

/** The send button: the input text goes to the room. */
data object SendMessage : ChatRoomUserAction
