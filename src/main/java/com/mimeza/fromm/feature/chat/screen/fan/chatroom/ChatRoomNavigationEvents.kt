package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** Closes the chat room's activity. */
data object ChatRoomBackEvent : ImageSliderEvent

/** Opens the store's subscription page. */
data object ChatRoomSubscriptionEvent : ImageSliderEvent

/** Opens the room's main setting screen. */
data object ChatRoomMainEvent : ImageSliderEvent

/** The session is no longer valid: the app starts over. */
data object ChatRoomReloadEvent : ImageSliderEvent
