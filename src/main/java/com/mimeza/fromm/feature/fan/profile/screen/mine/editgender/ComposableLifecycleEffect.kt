/*
 * When invoked with a coroutine scope, starts two collectors over the view model's effect flow:
 * ToBack effects go to onNavigate and GenderShowUnknownError effects go to onEffect. After both
 * are launched, it dispatches GenderOnLaunch with the stored ordinal.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

public class ComposableLifecycleEffect(
    private val viewModel: EditGenderViewModel,
    private val onNavigate: (ToBack) -> Unit,
    private val ordinal: Int,
    private val onEffect: (GenderShowUnknownError) -> Unit,
) : Function1<CoroutineScope, Unit> {

    public override operator fun invoke(scope: CoroutineScope): Unit {
        // Main.immediate runs each collector without re-dispatching when the caller is already on
        // the main thread.
        val immediate: CoroutineDispatcher = Dispatchers.Main.immediate
        // Navigation effects are forwarded to the navigation callback.
        scope.launch(immediate) {
            // The cast holds because BackEffectCollector forwards only ToBack values.
            viewModel.effects.collect(BackEffectCollector(FlowCollector { onNavigate(it as ToBack) }))
        }
        // Error effects are forwarded to the effect callback.
        scope.launch(immediate) {
            viewModel.effects.collect(EffectFilterCollector(FlowCollector { onEffect(it as GenderShowUnknownError) }))
        }
        // Dispatched after both launches; the view model copies this ordinal into both
        // originGender and editedGender.
        viewModel.dispatchAction(GenderOnLaunch(this.ordinal));
    }
}
