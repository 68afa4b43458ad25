package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

/**
 * This is the same pattern; block sees only what DialogEventFilter forwards.
 */
suspend fun BaseViewModel<*, *, ChatRoomEffect>.collectDialogEventEffect(
    block: suspend (ChatRoomEffect) -> Unit,
) {
    effect.collect(
        DialogEventFilter(FlowCollectorAdapter(8, block)),
    )
}
