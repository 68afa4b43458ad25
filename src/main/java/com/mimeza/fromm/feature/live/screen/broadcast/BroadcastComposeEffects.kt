/*
 * Wires the broadcast screen's one-off effects to UI handlers once, when the composable's
 * lifecycle reaches create. Each effect call subscribes to one BroadcastEffect subtype from the
 * view model and routes it: navigation to the caller, message fetches to the chat list, bottom
 * sheets to the two sheet controllers and snackbar, alerts to the dialog state, and session expiry
 * to its callback. After all subscriptions, OnLaunch is sent with the channel and live room ids.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.core.architecture.mvi.effect
import com.mimeza.fromm.core.architecture.mvi.onLaunch
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.live.utils.LiveMessage

@Composable
@Suppress("LongMethod")
internal fun InitBroadcastComposeEffects(
    viewModel: BroadcastViewModel,
    onNavigation: (BroadcastEffect.Navigation) -> Unit,
    onEffect: (BroadcastEffect) -> Unit,
    onSessionExpired: (SessionExpiredEffect) -> Unit,
    channelAndLiveRoomId: Pair<String, String>,
    context: Context,
    listState: LazyListState,
    liveUtils: LiveMessage,
    dialogState: MutableState<BroadcastDialog?>,
    focusManager: FocusManager,
    chatSheetState: BottomSheetController,
    qualitySheetState: BottomSheetController,
    snackbarState: SnackbarHostState
) {
    ComposableLifecycle(onCreate = {
        effect(viewModel, onNavigation)
        effect(viewModel) { it: BroadcastEffect.GetMessages ->
            listState.collectMessagesEffect(it, viewModel, context, liveUtils, dialogState)
        }
        effect(viewModel) { it: BroadcastEffect.BottomSheet ->
            handleBottomSheetEffect(it, focusManager, chatSheetState, qualitySheetState, snackbarState)
        }
        effect(viewModel) { it: BroadcastEffect.Alert ->
            handleAlertEffect(it, onEffect, viewModel, dialogState)
        }
        effect(viewModel) { it: BroadcastEffect.SessionExpired ->
            handleSessionExpiredEffect(it, context, onSessionExpired)
        }

        onLaunch(viewModel, OnLaunch(channelAndLiveRoomId))
    })
}
