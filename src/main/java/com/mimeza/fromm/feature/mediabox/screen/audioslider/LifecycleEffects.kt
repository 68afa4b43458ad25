/*
 * Starts four collectors of the view model's effects flow in the given coroutine scope. Each
 * collector keeps one kind of effect and sends it to navigation, error handling, a snackbar or the
 * media player. It then sends the Initialize intent with the audio's duration, URL and title. An
 * effect that matches more than one filter type reaches every matching handler.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import android.content.Context
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LifecycleEffects(
    val viewModel: AudioSliderViewModel,
    val onNavigate: (Any?) -> Unit,
    val durationMillis: Long,
    val audioUrl: String,
    val title: String,
    val context: Context,
    val onError: (Any?) -> Unit,
    val onFinish: (Any?) -> Unit,
    val mediaPlayer: DownloadHelper,
    val mediaSource: MediaPlayerController,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Main.immediate runs each launch body at once when already on the main thread, so the
        // collectors subscribe before Initialize is sent below.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(
                NavigationFilterCollector(
                    FlowCollector { onNavigate(it) },
                ),
            )
        }
        scope.launch(Dispatchers.Main.immediate) {
            val upstream = FlowCollector<Any?> { id -> handlePickResult(context, id, onError) }
            viewModel.effects.collect(ErrorEffectFilterCollector(upstream))
        }
        scope.launch(Dispatchers.Main.immediate) {
            // The cast holds because EventFilterCollector lets only AudioSliderEvent values
            // through.
            val upstream = FlowCollector<Any?> { id -> showEventSnackBar(id as AudioSliderEvent, context, onFinish) }
            viewModel.effects.collect(EventFilterCollector(upstream))
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect { effect ->
                if (effect is AudioSliderSignal) handleAudioSliderSignal(effect, mediaPlayer, mediaSource, viewModel)
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.handleIntent(Initialize(durationMillis, audioUrl, title))
        }
    }
}
