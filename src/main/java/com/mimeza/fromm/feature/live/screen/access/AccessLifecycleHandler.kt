/*
 * Wires an AccessViewModel to a screen when it is invoked with a coroutine scope. Three collectors
 * on the view model's effects run on the main dispatcher. Navigation states go to onNavigation,
 * and CheckPermission triggers a runtime permission request. Every effect, those two included,
 * also goes to onEffect. Permission grants feed back as EnterRoom actions, and the OnLaunch action
 * for the entry point is sent last, after the collectors are launched.
 */
package com.mimeza.fromm.feature.live.screen.access

import android.content.Context
import live.room.model.ChannelSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import permission.RuntimePermissionCallBacks

internal class AccessLifecycleHandler(
    private val viewModel: AccessViewModel,
    private val onNavigation: (AccessViewState) -> Unit,
    private val callbacks: RuntimePermissionCallBacks,
    private val entryPoint: ChannelSource,
    private val onEffect: (Any?) -> Unit,
    private val context: Context,
    private val launchTime: Long,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {

        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<AccessViewState>().collect { onNavigation(it) }
        }

        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<CheckPermission>().collect { callbacks.request() }
        }

        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect { effect -> onEffect(effect) }
        }

        // Granted permissions continue with the access check for the given entry point.
        callbacks.multiplePermission = { source: ChannelSource -> viewModel.action(EnterRoom(source)) }
        callbacks.cameraPermission = { source: ChannelSource -> viewModel.action(EnterRoom(source)) }

        // Sent after the collectors start, so the effects it produces have listeners.
        val launch = OnLaunch(entryPoint)
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.action(launch)
        }
    }
}
