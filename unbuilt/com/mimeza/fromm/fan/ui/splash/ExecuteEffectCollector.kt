package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

/** Collects [BaseViewModel.effects] through [ExecuteEffectFilter]. */
class ExecuteEffectCollector(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: suspend (Effect.Execute) -> Unit,
) {
    /**
     * Only Effect.Execute values reach block. This suspends until effects completes or the caller
     * is cancelled.
     */
    suspend fun collect() = viewModel.effects.collect(ExecuteEffectFilter(FlowCollectorAdapter(0, block)))
}
