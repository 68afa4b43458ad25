package com.mimeza.fromm.feature.fan.auth.screen.password.component

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

// Clears focus every time the keyboard closes; the initial value is skipped.
internal suspend fun collectKeyboardClosed(
    isKeyboardOpened: State<Boolean>,
    focusManager: FocusManager
) {
    // snapshotFlow emits the current value first; dropping it stops a keyboard that starts closed
    // from clearing focus.
    snapshotFlow { isKeyboardOpened.value }
        .drop(1)
        .filter { opened -> !opened }
        .collect { focusManager.clearFocus() }
}
