/*
 * Moves focus as the country picker state changes. Becoming visible clears all focus with force,
 * and becoming hidden requests focus on focusRequester. The first observed value is dropped, so
 * nothing happens at start.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone.component

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.drop

suspend fun pickerVisibilityEffect(
	isPhoneCountryPickerVisible: State<Boolean>,
	focusManager: FocusManager,
	focusRequester: FocusRequester,
) {
	snapshotFlow { isPhoneCountryPickerVisible.value }.drop(1)
		.collect { visible ->
			if (visible) {
				focusManager.clearFocus(force = true)
			}
			else {
				focusRequester.requestFocus()
			}
		}
}
