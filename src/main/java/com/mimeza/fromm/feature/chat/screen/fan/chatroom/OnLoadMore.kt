package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** Loads the page of messages older than the oldest one held. */
data object OnLoadMore : ChatRoomAction
