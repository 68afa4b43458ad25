/*
 * Used as a function of a coroutine scope, this forwards the view model's navigation effects to
 * onEffect and then sends EditBirthdayAction.
 */
package com.mimeza.fromm.feature.teenmode.screen.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Lifecycle effect handler for TeenModeMainScreen.
 */
internal class LifecycleEffectHandler(
    private val viewModel: TeenModeMainViewModel,
    private val onEffect: (TeenModeMainEffect.Navigation) -> Unit,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        // When invoked on the main thread, immediate dispatch starts collecting before the action
        // below is sent.
        scope.launch(Dispatchers.Main.immediate) {
            // The cast holds because NavigationEffectFilter passes on only Navigation values.
            viewModel.effects
                .collect(NavigationEffectFilter(FlowCollector { onEffect(it as TeenModeMainEffect.Navigation) }))
        }

        scope.launch(Dispatchers.Main.immediate) {
            viewModel.action(EditBirthdayAction)
        }
    }
}
