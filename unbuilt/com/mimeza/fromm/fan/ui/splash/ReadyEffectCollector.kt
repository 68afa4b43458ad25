package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

/** Collects [BaseViewModel.effects] through [ReadyEffectFilter]. */
class ReadyEffectCollector(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: suspend (Effect.Ready) -> Unit,
) {
    /**
     * Only Effect.Ready values reach block. It suspends like the other collectors.
     */
    suspend fun collect() = viewModel.effects.collect(ReadyEffectFilter(FlowCollectorAdapter(0, block)))
}
