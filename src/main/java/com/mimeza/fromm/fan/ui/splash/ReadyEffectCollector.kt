package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlin.coroutines.Continuation

/** Collects [BaseViewModel.effects] through [ReadyEffectFilter]. */
@Suppress("UNCHECKED_CAST")
class ReadyEffectCollector(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: suspend (SplashEffect.Ready) -> Unit,
) {
    /**
     * Only SplashEffect.Ready values reach block. It suspends like the other collectors.
     */
    suspend fun collect(): Nothing = viewModel.effects.collect(ReadyEffectFilter(FlowCollectorAdapter(0, block as Function2<Any?, Continuation<Unit>?, Any?>)))
}
