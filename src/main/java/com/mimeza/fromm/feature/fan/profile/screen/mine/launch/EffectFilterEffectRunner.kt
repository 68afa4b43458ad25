package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

// Passes only effects of this type on to the block.
internal suspend fun EffectFilterEffectRunner(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (EditBackgroundEffect) -> Unit,
) {
    // Suspends while collecting; the next effect waits until block returns.
    viewModel.effects.filterIsInstance<EditBackgroundEffect>().collect { block(it) }
}
