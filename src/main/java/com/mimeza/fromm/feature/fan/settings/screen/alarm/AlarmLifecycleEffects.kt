/*
 * Binds the alarm view model to the screen's creation: it forwards each BackAction effect to
 * onEffect and sends OnLaunch carrying enabled, both dispatched on Main.immediate.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm

import androidx.compose.runtime.Composable
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@Composable
internal fun AlarmLifecycleEffects(viewModel: AlarmViewModel, onEffect: (BackAction) -> Unit, enabled: Boolean) {
    ComposableLifecycle(onCreate = {
        launch(Dispatchers.Main.immediate) {
            // collect suspends indefinitely, so it gets its own launch to keep it from blocking
            // the OnLaunch intent.
            viewModel.effects.filterIsInstance<BackAction>().collect {
                onEffect(it)
            }
        }
        launch(Dispatchers.Main.immediate) {
            viewModel.handleIntent(OnLaunch(enabled))
        }
    })
}
