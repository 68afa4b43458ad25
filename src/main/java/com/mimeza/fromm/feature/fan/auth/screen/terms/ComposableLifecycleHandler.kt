/*
 * Connects the view model's effect flow to a screen callback. Invoking it with a scope launches a
 * collector that passes only TermsEvent values through TermsEffectFilter to effectHandler.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ComposableLifecycleHandler(
    private val viewModel: TermsViewModel,
    private val effectHandler: (TermsEvent) -> Unit
) : Function1<CoroutineScope, Unit> {

    override operator fun invoke(scope: CoroutineScope) {
        // Main.immediate lets collection start without a redispatch when the caller is already on
        // the main thread.
        scope.launch(Dispatchers.Main.immediate) {
            // Effect가 도착할 때마다 전달받은 Lambda effectHandler를 호출
            viewModel.effects.collect(TermsEffectFilter(FlowCollector { effectHandler(it) }))
        }
    }
}
