package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LifecycleEffectHandler(
    private val viewModel: BestFriendInfoViewModel,
    private val onNavigate: (BestFriendInfoEffect.Navigation) -> Unit,
    private val friendId: String,
    private val onEffect: (InfoUiEffect) -> Unit
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Collectors start before OnLaunched is dispatched. With Main.immediate, on the main
        // thread they subscribe without waiting for another dispatch.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.collectNavigationEffects(onNavigate)
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.collectEffects(onEffect)
        }
        viewModel.handleAction(OnLaunched(friendId))
    }
}
