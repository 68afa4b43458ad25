package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

// Passes only effects of this type on to the block.
internal suspend fun NavigationFilterEffectRunner(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (LaunchScreenEffect) -> Unit,
) {
    // Suspends while collecting; the next effect waits until block returns.
    viewModel.effects.filterIsInstance<LaunchScreenEffect>().collect { block(it) }
}
