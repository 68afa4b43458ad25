package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlin.coroutines.Continuation

/** Collects [BaseViewModel.effects] through [ExecuteEffectFilter]. */
@Suppress("UNCHECKED_CAST")
class ExecuteEffectCollector(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: suspend (SplashEffect.Execute) -> Unit,
) {
    /**
     * Only SplashEffect.Execute values reach block. This suspends until effects completes or the caller
     * is cancelled.
     */
    suspend fun collect(): Nothing = viewModel.effects.collect(ExecuteEffectFilter(FlowCollectorAdapter(0, block as Function2<Any?, Continuation<Unit>?, Any?>)))
}
