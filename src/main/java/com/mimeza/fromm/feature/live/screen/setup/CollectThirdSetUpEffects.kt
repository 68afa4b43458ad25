/*
 * Sends each SetupUiEvent from the view model's effects to block one at a time, ignoring other
 * effect types, until the collecting coroutine stops.
 */
package com.mimeza.fromm.feature.live.screen.setup

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun collectThirdSetUpEffects(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (SetupUiEvent) -> Unit,
) {
    viewModel.effects
        .filterIsInstance<SetupUiEvent>()
        .collect(block)
}
