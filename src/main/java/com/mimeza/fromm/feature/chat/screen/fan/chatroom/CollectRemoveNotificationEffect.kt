package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation

/**
 * This is the same pattern with a different filter, so block only gets what
 * RemoveNotificationFilterCollector forwards.
 */
suspend fun BaseViewModel<*, *, out Any>.collectRemoveNotificationEffect(
    block: (Any?, Continuation<Unit>?) -> Any?,
) {
    effects.collect(
        RemoveNotificationFilterCollector(FlowCollectorAdapter(8, block)),
    )
}
