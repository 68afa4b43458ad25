/*
 * Connects a view model's effects to callbacks when invoked with a coroutine scope. One coroutine
 * forwards ClickArti effects to onLog, and another forwards SearchArtiNavEffect values to
 * onNavigation. Only after both are launched is the OnLaunch intent sent. Both use Main.immediate,
 * so when invoked on the main thread they start collecting before OnLaunch goes out.
 */
package com.mimeza.fromm.feature.searcharti.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class ComposableLifecycleHandler(
    private val viewModel: SearchArtiViewModel,
    private val onLog: (ClickArti) -> Unit,
    private val onNavigation: (SearchArtiNavEffect) -> Unit
): (CoroutineScope) -> Unit {
    override fun invoke(dress: CoroutineScope) {
        dress.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<ClickArti>().collect { onLog(it) }
        }
        dress.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<SearchArtiNavEffect>().collect { onNavigation(it) }
        }

        // Sent after both collectors are launched, so the effects that loading emits have
        // listeners.
        viewModel.action(SearchArtiScreenIntent.OnLaunch)

    }
}
