package com.mimeza.fromm.feature.chat.screen.common.chatroomname

// Adapts the plain effect callback so it can be used as a suspending collector block.
internal fun ChatRoomNameScreenEventHandler(
    handler: (ChatRoomNameEvent) -> Unit,
): suspend (ChatRoomNameEvent) -> Unit = handler::invoke
