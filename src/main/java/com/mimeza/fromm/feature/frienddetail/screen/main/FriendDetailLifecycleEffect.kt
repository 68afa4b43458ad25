/*
 * Splits the view model's one effects stream by type into two collectors launched on the given
 * scope: MainUiState values go to navigationHandler and MainIntent values go to effectHandler,
 * each until that scope is cancelled.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Collects the view model's navigation and UI effects on the main thread while the screen is active.
 */
class FriendDetailLifecycleEffect(
    private val viewModel: FriendDetailViewModel,
    val navigationHandler: (MainUiState) -> Unit,
    val effectHandler: (MainIntent) -> Unit,
    private val context: Context,
    private val requestId: Long,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Main.immediate skips a redispatch when the caller is already on the main thread, so
        // handlers run without an extra frame of delay.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<MainUiState>().collectLatest {
                navigationHandler(it)
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<MainIntent>().collectLatest {
                effectHandler(it)
            }
        }
    }

}
