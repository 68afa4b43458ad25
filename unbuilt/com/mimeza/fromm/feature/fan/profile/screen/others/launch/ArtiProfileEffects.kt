package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import android.content.Context
import androidx.compose.material3.b0_2
import androidx.compose.ui.platform.c0_2
import com.mimeza.fromm.feature.fan.profile.component.VisibilityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ArtiProfileEffects(
    val viewModel: ArtiProfileViewModel,
    val profileComponent: VisibilityState,
    val scaffoldState: b0_2,
    val onNavigate: (Any?) -> Unit,
    val snackbarHostState: c0_2,
    val onShare: (Any?) -> Unit,
    val userId: Long,
    val context: Context,
    val onDismiss: (Any?) -> Unit,
) : (CoroutineScope) -> Unit {
    /**
     * Starts five independent collections of viewModel.effect in the given scope; they stop when
     * that scope is cancelled.
     */
    override fun invoke(scope: CoroutineScope) {
        // Every effect handler collects on the main thread without an extra dispatch.
        val dispatcher = Dispatchers.Main.immediate
        scope.launch(dispatcher) {
            viewModel.effect.collect(
                ViewedFilter(FlowCollector<Any?> { onProfileComponentInvisible(profileComponent, scaffoldState) })
            )
        }
        scope.launch(dispatcher) {
            // Only finish-intent effects are forwarded to navigation.
            viewModel.effect.collect(ClickedFilter(FlowCollector<Any?> { onNavigate(it) }))
        }
        scope.launch(dispatcher) {
            // Only CopyUrl effects trigger the snackbar.
            viewModel.effect.collect(LoadedFilter(FlowCollector<Any?> { onSnackbar(snackbarHostState) }))
        }
        scope.launch(dispatcher) {
            // No type filter: this runs for every value this collection receives.
            viewModel.effect.collect { onShare(it) }
        }
        scope.launch(dispatcher) {
            viewModel.effect.collect { onDismiss(it) }
        }
    }
}
