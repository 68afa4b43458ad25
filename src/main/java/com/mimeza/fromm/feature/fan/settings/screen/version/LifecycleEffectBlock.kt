/*
 * Runs with a coroutine scope and starts two coroutines against the view model: one forwards its
 * navigation effects to onEffect, the other sends OnLaunch with latestVersion.
 */
package com.mimeza.fromm.feature.fan.settings.screen.version

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LifecycleEffectBlock(
private val viewModel: VersionViewModel,
private val onEffect: (VersionEvent.Navigation) -> Unit,
private val latestVersion: String,
) : (CoroutineScope) -> Unit {

    /**
     * Both coroutines use Main.immediate, so when invoke runs on the main thread, collection
     * begins before OnLaunch is sent.
     */
    override fun invoke(scope: CoroutineScope) {
        // Collect one-shot navigation effects
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(EffectCollector { onEffect(it) })
        }

        // Send initialization event
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.handleIntent(OnLaunch(latestVersion))
        }
    }
}
