package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

/**
 * This suspends while collecting; block sees only effects this filter passes on.
 */
suspend fun BaseViewModel<*, *, ChatRoomEffect>.collectChatRoomErrorEffect(
    block: suspend (ChatRoomEffect) -> Unit,
) {
    effect.collect(
        ChatRoomErrorFilter(FlowCollectorAdapter(8, block)),
    )
}
