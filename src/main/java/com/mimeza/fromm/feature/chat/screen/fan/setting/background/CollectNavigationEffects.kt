/*
 * Collects the view model's effect flow and forwards each effect to block through two collector
 * wrappers.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Collects the view model's effects and hands them to the block
class CollectNavigationEffects(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: (Any?, Continuation<Unit>?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.effects.collect(NavigationEffectCollector(FlowCollectorAdapter(10, block)))
    }
}
