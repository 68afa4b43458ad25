/*
 * When invoked with a scope, starts two main-dispatcher collectors, one forwarding effects to
 * onNavigate and one forwarding UI states to onEffect, then asks the view model to load friendId.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LifecycleEffectHandler(
    private val viewModel: BestFriendInfoViewModel,
    private val onNavigate: (InfoEffect) -> Unit,
    private val friendId: String,
    private val onEffect: (InfoUiState) -> Unit
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            collectInfoEffects(viewModel) { onNavigate(it) }
        }
        scope.launch(Dispatchers.Main.immediate) {
            collectInfoUiStates(viewModel) { onEffect(it) }
        }
        // Sent only after both collectors are launched.
        viewModel.handleAction(OnLaunched(friendId))
    }
}
