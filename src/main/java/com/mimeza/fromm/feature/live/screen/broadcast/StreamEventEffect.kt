/*
 * Runs block for each DialogEvent among the view model's effects, in arrival order.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

/**
 * ViewModel 이펙트 중 DialogEvent만 수집
 */
internal suspend inline fun collectStreamEventEffect(
    viewModel: BaseViewModel<*, *, *>,
    crossinline block: suspend (DialogEvent) -> Unit,
) {
    // block is crossinline because it runs inside the collect lambda, where non-local returns are
    // not allowed.
    viewModel.effects
        .filterIsInstance<DialogEvent>()
        .collect { block(it) }
}
