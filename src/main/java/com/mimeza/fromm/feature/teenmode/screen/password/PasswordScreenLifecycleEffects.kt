/*
 * Connects a password screen to its view model when invoked with a coroutine scope. Two collectors
 * read the same effects flow: one sends navigation effects to onNavigate, and the other sends
 * ShowMessage text to onMessage. A third coroutine then sends the on-launch intent for the given
 * mode.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PasswordScreenLifecycleEffects(
    private val viewModel: TeenModePasswordViewModel,
    private val onNavigate: (PasswordEffect.Navigation) -> Unit,
    private val mode: PasswordMode,
    private val onMessage: (String) -> Unit,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(NavigationEffectFilter(FlowCollector { onNavigate(it) }))
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(ShowMessageEffectFilter(FlowCollector { onMessage(it.message) }))
        }
        // This is launched last so that, when invoked on the main thread, both collectors have
        // already started collecting before the on-launch intent is processed.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.processAction(PasswordOnLaunchIntent(mode))
        }
    }
}
