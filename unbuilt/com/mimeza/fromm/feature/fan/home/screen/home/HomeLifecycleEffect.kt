package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class HomeLifecycleEffect(
    private val viewModel: HomeViewModel,
    private val onNavigation: (HomeScreenAction) -> Unit,
    private val onSnackBar: (SnackBarEvent) -> Unit,
    private val onClose: (DialogCustomContent) -> Unit,
    private val dialogState: DialogCustomContent
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        viewModel.processAction(DialogRequest)
        // Main.immediate skips re-dispatch when already on the main thread.
        val dispatcher = Dispatchers.Main.immediate
        // One collector per effect type; all end when scope is cancelled.
        scope.launch(dispatcher) {
            viewModel.effect.filterIsInstance<ViewModelEffect>().collect { viewModel.onEffect(it) }
        }
        scope.launch(dispatcher) {
            viewModel.effect.filterIsInstance<HomeScreenAction>().collect { onNavigation(it) }
        }
        scope.launch(dispatcher) {
            viewModel.effect.filterIsInstance<SnackBarEvent>().collect { onSnackBar(it) }
        }
        scope.launch(dispatcher) {
            // The DialogEffect value is ignored; each one calls dialogBlock with the fixed
            // dialogState.
            viewModel.effect.filterIsInstance<DialogEffect>().collect { viewModel.dialogBlock(onClose, dialogState) }
        }
    }
}
