/*
 * Passes every SetupEvent from the view model's effects to block in emission order; other effect
 * types are dropped while the caller stays suspended.
 */
package com.mimeza.fromm.feature.live.screen.setup

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun collectSecondSetUpEffects(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (SetupEvent) -> Unit,
) {
    viewModel.effects
        .filterIsInstance<SetupEvent>()
        .collect(block)
}
