/*
 * Builds remembered send callbacks for the broadcast and playback chat inputs: each wraps the
 * typed text in its screen's send intent, hands it to onResult, then clears focus from the input.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import com.mimeza.fromm.feature.live.screen.playback.PlaybackAction
import com.mimeza.fromm.feature.live.screen.playback.OnClickSendMessage as PlaybackOnClickSendMessage

@Composable
internal fun InputMessageSelectionHandler(
    focusManager : FocusManager,
    onResult : (BroadcastIntent) -> Unit
) = remember(
    onResult,
    focusManager
) {
    val onResult2 = { message : String ->
        onResult(OnClickSendMessage(message))
        focusManager.clearFocus()
    }

    onResult2
}

@Composable
internal fun PlaybackInputMessageSelectionHandler(
    focusManager : FocusManager,
    onResult : (PlaybackAction) -> Unit
) = remember(
    onResult,
    focusManager
) {
    val onResult2 = { message : String ->
        onResult(PlaybackOnClickSendMessage(message))
        focusManager.clearFocus()
    }

    onResult2
}
