/*
 * Acts as a function of a CoroutineScope that wires a SelectGoodbyeViewModel to screen callbacks
 * by launching three coroutines on Dispatchers.Main.immediate. Two coroutines collect
 * viewModel.effects through filtering collectors, and the third sends SubmitAction. The collectors
 * are launched first, so on the main thread they start collecting before the load begins.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SelectGoodbyeLifecycleEffect(
    private val viewModel: SelectGoodbyeViewModel,
    private val onNavigation: (GoodbyeGoToBack) -> Unit,
    private val onFinished: (GoodbyeIntent) -> Unit
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            // This cast cannot fail, because NavigationEffectCollector forwards only
            // GoodbyeGoToBack values.
            viewModel.effects.collect(
                NavigationEffectCollector(FlowCollector { onNavigation(it as GoodbyeGoToBack) })
            )
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(
                EffectCollector(FlowCollector { onFinished(it as GoodbyeIntent) })
            )
        }
        // SubmitAction loads the scene, which fills the lists and slots or emits a navigation
        // effect.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.action(SubmitAction)
        }
    }
}
