/*
 * Starts the edit-phone screen when called with a coroutine scope. It first launches collectors
 * that forward ToBack and ShowUnknownError effects from the view model, then sends OnLaunch with
 * the phone values, and finally clears focus and hides the keyboard.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class EditPhoneLifecycleObserver(
    val viewModel: EditPhoneViewModel,
    val onEffect: (EditPhoneEffect.Navigation) -> Unit,
    val phone: String,
    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String,
    val keyboardController: SoftwareKeyboardController?,
    val onNavigate: (ShowUnknownError) -> Unit,
    val focusManagerState: State<FocusManager>
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // With Dispatchers.Main.immediate, a call from the main thread runs each collector up to
        // collect before OnLaunch is sent.
        scope.collectToBackEffects(Dispatchers.Main.immediate, viewModel, onEffect)
        scope.collectUnknownErrorEffects(Dispatchers.Main.immediate, viewModel, onNavigate)

        viewModel.action(OnLaunch(
            phone, phoneCountryCode, phoneCountryCodeNumber
        ))
        // Reads the State's current FocusManager at this moment, not the one present when the
        // observer was built.
        val focusManager by focusManagerState
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
