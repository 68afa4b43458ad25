/*
 * Runs block for each BroadcastViewAction the view model emits, in arrival order.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

/**
 * ViewModel 이펙트 중 BroadcastViewAction만 수집
 */
internal suspend inline fun collectStreamActionEffect(
    viewModel: BaseViewModel<*, *, *>,
    crossinline block: suspend (BroadcastViewAction) -> Unit,
) {
    // collect suspends until the flow completes or the coroutine is cancelled, so callers need a
    // dedicated coroutine.
    viewModel.effects
        .filterIsInstance<BroadcastViewAction>()
        .collect { block(it) }
}
