/*
 * Sets up every effect collector first, then the player callback, and sends OnLaunch last. Each
 * PlaybackEffect subtype has its own collector, and each handler is given only the UI objects it
 * needs. The listener must be a LivePlaybackController, because it is cast to one to attach the
 * PlaybackEventHandler.
 */
package com.mimeza.fromm.feature.live.screen.playback

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.core.architecture.mvi.effect
import com.mimeza.fromm.core.architecture.mvi.onLaunch
import tracking.ActivityTracker
import com.mimeza.fromm.feature.live.utils.LiveStateListener
import kotlinx.coroutines.CoroutineScope
import live.player.LivePlaybackController

// Runs once when the playback screen is created: starts collecting the view
// model's effects, hooks the player events up to the view model and sends the
// launch action.
class PlaybackScreenLaunchedEffects(
    private val viewModel: PlaybackViewModel,
    private val navigate: (PlaybackEffect.Navigation) -> Unit,
    private val liveStateListener: LiveStateListener,
    private val launchArgs: Pair<String, String>,
    private val listState: LazyListState,
    private val context: Context,
    private val focusState: MutableState<Boolean>,
    private val onShowSheet: (PlaybackEffect.ShowSheet) -> Unit,
    private val onClose: (Context) -> Unit,
    private val chatSheet: BottomSheetController,
    private val infoSheet: BottomSheetController,
    private val focusRequester: FocusManager,
    private val messages: ArrayList<LottieAnimatable>,
    private val lottieComposition: LottieCompositionResult,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        with(scope) {
        // Navigation effects go straight to the navigate callback supplied by the screen.
        effect(viewModel, navigate)

        // Player effects also get the list state and focus state, so the handler can move the chat
        // list and change focus.
        effect<PlaybackEffect.Player>(viewModel) { effect ->
            handlePlayerEffect(effect, viewModel, listState, liveStateListener, context, focusState)
        }

        // Player events are turned into playback actions.
        (liveStateListener as LivePlaybackController).playbackSource = PlaybackEventHandler(viewModel, 1)

        // Sheet requests go to onShowSheet, and the handler can also reach the view model and the
        // focus state.
        effect<PlaybackEffect.ShowSheet>(viewModel) { effect ->
            handleShowSheetEffect(effect, onShowSheet, viewModel, focusState)
        }

        // Close effects are handled with the Context and the onClose callback.
        effect<PlaybackEffect.Close>(viewModel) { effect ->
            handleCloseEffect(effect, context, onClose)
        }

        // The chat and info sheet controllers are both passed here, so the handler picks which
        // sheet the effect applies to.
        effect<PlaybackEffect.BottomSheet>(viewModel) { effect ->
            handleBottomSheetEffect(effect, chatSheet, infoSheet, focusRequester)
        }

        // The messages handler gets 300L, this same scope, the shared Lottie animatable list and
        // the composition. Any work it launches therefore runs in the screen's scope.
        sampledEffect(viewModel, 300L) { value ->
            handleMessagesEffect(value, viewModel, messages, scope, lottieComposition)
        }

        // Polling uses the 3000L interval, ten times the messages one.
        sampledEffect(viewModel, 3000L) { value ->
            handlePollingEffect(value, viewModel)
        }

        // If no activity is tracked, the flag is false, so a missing activity counts as not in
        // picture-in-picture.
        val activity = ActivityTracker.currentActivity()
        val isInPictureInPicture = activity != null && activity.isInPictureInPictureMode
        // OnLaunch carries both launch strings and the picture-in-picture flag read just above.
        onLaunch(viewModel, OnLaunch(launchArgs, isInPictureInPicture))
        }
    }
}
