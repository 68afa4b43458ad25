package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

/** Collects [BaseViewModel.effects] through [NavigationEffectFilter]. */
class NavigationEffectCollector(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: suspend (Effect.Navigation) -> Unit,
) {
    /**
     * Only Effect.Navigation values reach block. This suspends until effects completes or the
     * caller is cancelled.
     */
    suspend fun collect() = viewModel.effects.collect(NavigationEffectFilter(FlowCollectorAdapter(0, block)))
}
