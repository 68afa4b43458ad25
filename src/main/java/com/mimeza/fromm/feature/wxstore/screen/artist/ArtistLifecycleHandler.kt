/*
 * Collects the view model's effects on the main dispatcher, forwarding only ArtistState values to
 * onEffect, then sends OnLaunch to start loading.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collects navigation effects on the main thread and triggers the initial load.
class ArtistLifecycleHandler(
    private val viewModel: WxStoreArtistViewModel,
    private val onEffect: (ArtistState) -> Unit,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(NavigationFilterCollector(FlowCollector { onEffect(it) }))
        }

        // When invoked on the main thread, Main.immediate begins collection before this action is
        // sent.
        viewModel.action(OnLaunch)
    }
}
