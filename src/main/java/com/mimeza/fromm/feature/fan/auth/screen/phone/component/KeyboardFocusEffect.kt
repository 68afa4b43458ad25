package com.mimeza.fromm.feature.fan.auth.screen.phone.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

/**
 * Suspends while collection runs and only stops when the calling coroutine is cancelled.
 */
suspend fun keyboardFocusEffect(
	isKeyboardOpened: MutableState<Boolean>,
	focusManager: FocusManager,
) {
	// Skips the initial value and reacts only when the keyboard closes.
	snapshotFlow { isKeyboardOpened.value }.drop(1)
		.filter { !it }
		.collect {
			// force = true clears focus even if the focused node would keep it.
			focusManager.clearFocus(force = true)
		}
}
