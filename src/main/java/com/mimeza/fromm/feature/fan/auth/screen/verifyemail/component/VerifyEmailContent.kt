/*
 * Turns a keyboard-visibility State into a flow, skips its first value, and lets only false values
 * through FilterCollector to clear focus.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop

// Clears focus whenever the keyboard gets closed, ignoring the initial state.
private suspend fun collectKeyboardFocus(
    isKeyboardOpened: State<Boolean>,
    focusManager: FocusManager,
) {
    // snapshotFlow emits the current value first, so drop(1) skips it; without that, a keyboard
    // already closed at start would clear focus at once.
    snapshotFlow { isKeyboardOpened.value }
        .drop(1)
        .collect(
            FilterCollector(
                FlowCollector { focusManager.clearFocus() }
            )
        )
}
