package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

// Hands every InfoEffect emitted by the view model to the block.
internal suspend fun collectInfoEffects(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (InfoEffect) -> Unit
) {
    // Effects of other types are skipped.
    viewModel.effects.filterIsInstance<InfoEffect>().collect { block(it) }
}

// Hands every InfoUiState emitted by the view model to the block.
internal suspend fun collectInfoUiStates(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (InfoUiState) -> Unit
) {
    // Reads the effects flow, not state. Only effects that are also InfoUiState reach the block.
    viewModel.effects.filterIsInstance<InfoUiState>().collect { block(it) }
}
