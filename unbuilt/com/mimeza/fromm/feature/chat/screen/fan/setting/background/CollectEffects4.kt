/*
 * Collects the view model's effect flow and passes each effect to the suspending block, wrapped in
 * FlowCollectorAdapter and EffectCollector4.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope

class CollectEffects4(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: (suspend (Any?) -> Unit)
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the caller's coroutine is cancelled.
        viewModel.effects.collect(EffectCollector4(FlowCollectorAdapter(10, block)))
    }
}
