package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

/**
 * This is the same pattern with a different filter, so block only gets what
 * RemoveNotificationFilter forwards.
 */
suspend fun BaseViewModel<*, *, ChatRoomEffect>.collectRemoveNotificationEffect(
    block: suspend (ChatRoomEffect) -> Unit,
) {
    effect.collect(
        RemoveNotificationFilter(FlowCollectorAdapter(8, block)),
    )
}
