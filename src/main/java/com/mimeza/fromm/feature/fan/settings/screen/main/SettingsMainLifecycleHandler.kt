/*
 * When invoked with a scope, it starts one coroutine per filtered type over the view model's
 * effects and a final coroutine that sends the launch action. Each collector forwards matching
 * values to its callback until the scope is cancelled.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

// Collects the screen's effects on the main thread and sends the launch action.
class SettingsMainLifecycleHandler(
    val viewModel: SettingsMainViewModel,
    val onNavigate: (MainSettingEvent) -> Unit,
    val onEffect: (MainSettingEffect) -> Unit,
    val context: Context,
    val onEvent: (ShowRestorePurchaseSuccess) -> Unit,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            // Each collector filters the same stream on its own, so a value matching more than one
            // type reaches every matching callback.
            viewModel.effects.filterIsInstance<MainSettingEvent>().collect { navigation ->
                onNavigate(navigation)
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<MainSettingEffect>().collect { effect ->
                onEffect(effect)
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<ShowRestorePurchaseSuccess>().collect { event ->
                onEvent(event)
            }
        }
        // Launched last so that, when invoked on the main thread, each collector above has already
        // reached its collect call.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.action(OnLaunchWithVersion())
        }
    }
}
