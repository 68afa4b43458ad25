package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlin.coroutines.Continuation

/** Collects [BaseViewModel.effects] through [NavigationEffectFilter]. */
@Suppress("UNCHECKED_CAST")
class NavigationEffectCollector(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: suspend (SplashEffect.Navigation) -> Unit,
) {
    /**
     * Only SplashEffect.Navigation values reach block. This suspends until effects completes or the
     * caller is cancelled.
     */
    suspend fun collect(): Nothing = viewModel.effects.collect(NavigationEffectFilter(FlowCollectorAdapter(0, block as Function2<Any?, Continuation<Unit>?, Any?>)))
}
