/*
 * Runs block on each SetupEffect among the view model's effects, skipping other types, and
 * suspends until collection ends or is cancelled.
 */
package com.mimeza.fromm.feature.live.screen.setup

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun collectFirstSetUpEffects(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (SetupEffect) -> Unit,
) {
    viewModel.effects
        .filterIsInstance<SetupEffect>()
        .collect(block)
}
