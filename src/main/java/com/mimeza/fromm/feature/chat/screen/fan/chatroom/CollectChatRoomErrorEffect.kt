/*
 * Collects the view model's effects through ChatRoomErrorFilterCollector wrapped around a
 * FlowCollectorAdapter, so block gets only what the filter forwards.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation

suspend fun BaseViewModel<*, *, out Any>.collectChatRoomErrorEffect(
    block: (Any?, Continuation<Unit>?) -> Any?,
) {
    effects.collect(
        ChatRoomErrorFilterCollector(FlowCollectorAdapter(8, block)),
    )
}
