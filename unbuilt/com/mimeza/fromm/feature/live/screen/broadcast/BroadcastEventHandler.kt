package com.mimeza.fromm.feature.live.screen.broadcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.core.platform.lifecycle.ProcessLifecycleEffect
import com.mimeza.fromm.core.platform.lifecycle.ProcessLifecycleEvent

@Composable
internal fun InitEventSender(
    viewModel: BroadcastViewModel
) {
    ProcessLifecycleEffect { lifecycle ->
        when (lifecycle) {
            ProcessLifecycleEvent.ON_START ->
                viewModel(BroadcastEvent.Pause)

            ProcessLifecycleEvent.ON_STOP ->
                viewModel(BroadcastEvent.Resume)
        }
    }

    // OnScreenStart follows this composable's lifecycle, apart from the process start/stop events
    // above.
    ComposableLifecycle {
        viewModel(OnScreenStart)
    }
}

/**
 * Remembered per viewModel, so recompositions reuse the same lambda.
 */
@Composable
internal fun IntentSender(
    viewModel: BroadcastViewModel
) = remember(viewModel) {
    val onIntent : (BroadcastIntent) -> Unit = {
        viewModel(it)
    }

    onIntent
}
