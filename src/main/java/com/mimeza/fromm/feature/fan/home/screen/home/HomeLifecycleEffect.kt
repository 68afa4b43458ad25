package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class HomeLifecycleEffect(
    private val viewModel: HomeViewModel,
    private val onNavigation: (HomeScreenAction) -> Unit,
    private val onSnackBar: (MarketingAgree) -> Unit,
    private val onClose: (DialogState) -> Unit,
    private val dialogState: DialogCustomContent
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Main.immediate skips re-dispatch when already on the main thread.
        val dispatcher = Dispatchers.Main.immediate
        // One collector per effect type; all end when scope is cancelled.
        scope.launch(dispatcher) {
            viewModel.effects.filterIsInstance<HomeScreenAction>().collect { onNavigation(it) }
        }
        scope.launch(dispatcher) {
            viewModel.effects.filterIsInstance<MarketingAgree>().collect { onSnackBar(it) }
        }
        scope.launch(dispatcher) {
            // Each dialog effect is shown through onClose; dialogState is the battery guide dialog.
            viewModel.effects.filterIsInstance<HomeScreenEffect>().collect {
                viewModel.handleHomeScreenEffect(it, onClose, dialogState)
            }
        }
        // Started after the collectors on their dispatcher, so they are subscribed before the action
        // can emit a one-off effect (the battery guide), which has no replay.
        scope.launch(dispatcher) { viewModel.processAction(DialogRequest) }
    }
}
