package com.mimeza.fromm.feature.fan.settings.screen.alarm

import androidx.compose.runtime.Composable
import com.mimeza.fromm.core.architecture.mvi.ComposableLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@Composable
internal fun AlarmLifecycleEffects(viewModel: AlarmViewModel, onEffect: (AlarmEffect.Navigation) -> Unit, enabled: Boolean) {
    ComposableLifecycle {
        launch(Dispatchers.Main.immediate) {
            // Only Navigation effects are forwarded. Any other AlarmEffect emitted by the view
            // model is ignored here.
            viewModel.effects.filterIsInstance<AlarmEffect.Navigation>().collect {
                onEffect(it)
            }
        }
        launch(Dispatchers.Main.immediate) {
            // The enabled flag seeds the preview state.
            viewModel.handleIntent(OnLaunch(enabled))
        }
    }
}
