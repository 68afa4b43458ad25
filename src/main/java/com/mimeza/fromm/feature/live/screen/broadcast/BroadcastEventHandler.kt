/*
 * Turns app and screen lifecycle changes into view model events, and gives composables a stable
 * callback for sending broadcast intents.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.core.platform.lifecycle.ComposableProcessLifecycle
import com.mimeza.fromm.core.platform.lifecycle.ProcessLifecycleEvent

@Composable
internal fun InitEventSender(
    viewModel: BroadcastViewModel
) {
    // App-wide background and foreground map to Pause and Resume.
    ComposableProcessLifecycle { lifecycle ->
        when (lifecycle) {
            ProcessLifecycleEvent.ON_BACKGROUND ->
                viewModel(BroadcastEvent.Pause)

            ProcessLifecycleEvent.ON_FOREGROUND ->
                viewModel(BroadcastEvent.Resume)
        }
    }

    ComposableLifecycle(onStart = {
        viewModel(OnScreenStart)
    })
}

@Composable
internal fun IntentSender(
    viewModel: BroadcastViewModel
) = remember(viewModel) {
    val onIntent : (BroadcastIntent) -> Unit = {
        viewModel(it)
    }

    onIntent
}
