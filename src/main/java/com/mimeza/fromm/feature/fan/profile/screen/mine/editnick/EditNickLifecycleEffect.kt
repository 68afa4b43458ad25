/*
 * Starts two collectors on the view model's effect stream, one passing back-navigation effects to
 * onNavigate and one passing unknown-error effects to showDialog, then dispatches OnLaunch with
 * the current nick, focuses the text field and shows the keyboard. On the main thread,
 * Main.immediate runs each launched block up to its first suspension at once, so both collectors
 * subscribe before OnLaunch can emit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Body of the screen's `ComposableLifecycle` block: collects navigation and dialog effects,
 * loads the current nick, focuses the text field and shows the keyboard.
 */
class EditNickLifecycleEffect(
    val viewModel: EditNickViewModel,
    val onNavigate: (MviMarker) -> Unit,
    val nick: String,
    val disposable: SoftwareKeyboardController?,
    val showDialog: (MviMarker) -> Unit,
    val focusRequester: State<FocusRequester>,
) : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(
                NavigationEffectFilter(FlowCollector { onNavigate(it) }),
            )
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(
                EditNickEffectFilter(FlowCollector { showDialog(it) }),
            )
        }
        // Dispatched only after both collectors are launched.
        viewModel.action(OnLaunch(nick))
        // The FocusRequester is read from State at call time.
        focusRequester.value.requestFocus()
        // If there is no keyboard controller, the focus request still happens and the keyboard is
        // not shown.
        disposable?.show()
    }
}
