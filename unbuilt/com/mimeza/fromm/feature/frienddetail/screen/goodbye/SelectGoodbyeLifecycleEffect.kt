package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Starts both effect collectors, then asks for the initial load.
 */
class SelectGoodbyeLifecycleEffect(
    private val viewModel: SelectGoodbyeViewModel,
    private val onNavigation: (SelectGoodbyeEffect.Navigation) -> Unit,
    private val onFinished: (GoodbyeIntent) -> Unit
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Collectors are launched before SubmitAction so they are already collecting when the load
        // emits.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effect.collect(
                NavigationEffectCollector(FlowCollector { onNavigation(it as SelectGoodbyeEffect.Navigation) })
            )
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effect.collect(
                EffectCollector(FlowCollector { onFinished(it as GoodbyeIntent) })
            )
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.action(SubmitAction)
        }
    }
}
