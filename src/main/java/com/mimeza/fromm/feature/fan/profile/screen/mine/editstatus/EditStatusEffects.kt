/*
 * Sets up the edit-status screen when called with a coroutine scope. It starts two collectors on
 * the view model's effects, one passing on ToBack navigation and one passing on ShowUnknownError.
 * It then sends OnLaunch with the starting status, focuses the input and shows the keyboard.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditStatusEffects(
    private val viewModel: EditStatusViewModel,
    private val onNavigation: (EditStatusEffect.Navigation) -> Unit,
    private val status: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val onBack: (ShowUnknownError) -> Unit,
    private val focusRequester: State<FocusRequester>,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Main.immediate starts this collector at once when invoke already runs on the main
        // thread, so it is listening before OnLaunch is sent below.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(ToBackFilter { onNavigation(it) })
        }

        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(ShowUnknownErrorFilter { onBack(it) })
        }

        viewModel.action(
            action = OnLaunch(status)
        )

        focusRequester.value.requestFocus()
        keyboardController?.show()
    }

}
