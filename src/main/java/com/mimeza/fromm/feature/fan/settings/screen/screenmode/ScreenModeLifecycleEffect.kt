/*
 * Started with a scope, it launches two main-thread coroutines: one passes only GoToBack effects
 * to the callback, and the other sends LoadScreenMode to the view model.
 */
package com.mimeza.fromm.feature.fan.settings.screen.screenmode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScreenModeLifecycleEffect(
    private val viewModel: ScreenModeViewModel,
    private val block: (GoToBack) -> Unit
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Forward navigation effects to the screen
        scope.launch(Dispatchers.Main.immediate) {
            // Collection runs until the scope is cancelled, and the filter drops effects of any
            // other type.
            viewModel.effects.collect(
                EffectFilterCollector(
                    FlowCollector<GoToBack> {
                        block(it)
                    }
                )
            )
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.handleIntent(LoadScreenMode)
        }
    }
}
