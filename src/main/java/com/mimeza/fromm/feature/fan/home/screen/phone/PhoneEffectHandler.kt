/*
 * When invoked with a scope, clears focus and hides the keyboard if there is one. It then collects
 * the view model's effects on the main dispatcher and passes only ToHome values on to onNavigate.
 * Each call starts another collector, which stops when p1 is cancelled.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PhoneEffectHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: HomePhoneViewModel,
    private val onNavigate: (PhoneEffect.Navigation) -> Unit,
    private val focusManagerState: State<FocusManager>
) : Function1<CoroutineScope, Unit> {
    override fun invoke(p1: CoroutineScope) {
        focusManagerState.value.clearFocus()
        keyboardController?.hide()
        p1.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(
                ActionFilterCollector(FlowCollector { onNavigate(it as PhoneEffect.Navigation) })
            )
        }
    }
}
