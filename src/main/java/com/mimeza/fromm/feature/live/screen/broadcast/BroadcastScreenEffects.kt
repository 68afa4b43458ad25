package com.mimeza.fromm.feature.live.screen.broadcast

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.feature.live.utils.LiveMessage

// What InitBroadcastComposeEffects and handleBroadcastCommand call that existed nowhere, written from them.

/** The overlay dialog the broadcast screen shows (video quality, chat size), or null. */
typealias BroadcastDialog = BroadcastOverlayContent

/** The session-expired effects InitBroadcastComposeEffects hands to the screen; this version's view model emits none. */
typealias SessionExpiredEffect = BroadcastEffect.SessionExpired

/** The dialogs handleBroadcastCommand shows that this version's view model does not ask for. */
data object ConfirmEndDialogRequest : BroadcastEffect.Alert, BroadcastCommand
data object GenericDialogRequest : BroadcastEffect.Alert, BroadcastCommand
data object ErrorDialogRequest : BroadcastEffect.Alert, BroadcastCommand
data object BlockDialogRequest : BroadcastEffect.Alert, BroadcastCommand
data object DeleteDialogRequest : BroadcastEffect.Alert, BroadcastCommand

/** The steps of BroadcastOverlayContent: its two overlays, in their order. */
const val OVERLAY = 0
const val LIVE_ERROR = 1

/** The overlay of [dialogStep] inside a dialog that handleBroadcastCommand shows. */
@Composable
internal fun BroadcastOverlayContent(viewModel: BroadcastViewModel, viewState: State<BroadcastState>, dialogStep: Int) =
    listOf(BroadcastOverlayContent.Video(viewModel, viewState), BroadcastOverlayContent.Chat(viewModel, viewState))[dialogStep] {}

/** The view model's state as the screen's handlers read and write it. */
internal val BroadcastViewModel.viewState: MutableState<BroadcastState>
    get() = object : MutableState<BroadcastState> {
        override var value: BroadcastState
            get() = state.value
            set(value) { state.value = value }
        override fun component1() = value
        override fun component2(): (BroadcastState) -> Unit = { value = it }
    }

/** The room's events, scrolling, copying, reconnecting and stopping: the first commit's handleBroadcastAction. */
internal suspend fun LazyListState.collectMessagesEffect(
    effect: BroadcastEffect.GetMessages,
    viewModel: BroadcastViewModel,
    context: Context,
    liveUtils: LiveMessage,
    dialogState: MutableState<BroadcastDialog?>,
) = handleBroadcastAction(effect as BroadcastViewAction, viewModel, this, context, liveUtils, viewModel.viewState)

/** The message sheet opens on a long press and closes when its choice was made. */
internal suspend fun handleBottomSheetEffect(
    effect: BroadcastEffect.BottomSheet,
    focusManager: FocusManager,
    chatSheetState: BottomSheetController,
    qualitySheetState: BottomSheetController,
    snackbarState: SnackbarHostState,
) = when (effect) {
    BroadcastEffect.MessageManageSheetRequest -> focusManager.clearFocus().also { chatSheetState.show() }
    else -> chatSheetState.hide()
}

/** The overlays go to [dialogState]; the dialogs of commands and the other alerts to [onEffect]. */
internal fun handleAlertEffect(
    effect: BroadcastEffect.Alert,
    onEffect: (BroadcastEffect) -> Unit,
    viewModel: BroadcastViewModel,
    dialogState: MutableState<BroadcastDialog?>,
) {
    when (effect) {
        BroadcastEffect.VideoQualityDialogRequest -> dialogState.value = BroadcastOverlayContent.Video(viewModel, viewModel.viewState)
        BroadcastEffect.ChatSizeDialogRequest -> dialogState.value = BroadcastOverlayContent.Chat(viewModel, viewModel.viewState)
        else -> onEffect(effect)
    }
}

/** A session that expired goes to [onSessionExpired]. */
internal fun handleSessionExpiredEffect(effect: BroadcastEffect.SessionExpired, context: Context, onSessionExpired: (SessionExpiredEffect) -> Unit) =
    onSessionExpired(effect)
