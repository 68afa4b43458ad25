/*
 * Function object run with a coroutine scope to set up the font size screen. One coroutine
 * collects view model effects and passes only GoToBack on to block. A second coroutine sends
 * OnLaunch carrying the given font size string.
 */
package com.mimeza.fromm.feature.fan.settings.screen.fontsize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ChatFontSizeComposableLifecycle(
    private val viewModel: ChatFontSizeViewModel,
    private val block: (GoToBack) -> Unit,
    private val fontSize: String,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(
                ChatFontSizeEffectCollector(
                    FlowCollector {
                        block(it)
                    },
                ),
            )
        }

        // This starts after the collector is launched, so the collector is in place before launch
        // handling can emit anything.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.handleIntent(OnLaunch(fontSize))
        }
    }
}
