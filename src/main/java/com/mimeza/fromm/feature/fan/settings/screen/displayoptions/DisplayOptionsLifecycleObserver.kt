/*
 * Hooks a display options screen to its view model: it launches collection of the view model's
 * effects on the main thread, passing screen events to the callback, before it sends the launch
 * action.
 */
package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DisplayOptionsLifecycleObserver(
    private val viewModel: DisplayOptionsViewModel,
    private val onEffect: (DisplayOptionsEvent) -> Unit,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(NavigationEffectCollector(onEffect))
        }
        viewModel.dispatch(OnLaunch)
    }
}
