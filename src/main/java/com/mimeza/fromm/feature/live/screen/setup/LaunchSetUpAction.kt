package com.mimeza.fromm.feature.live.screen.setup

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

internal suspend fun launchSetUpAction(
    viewModel: BaseViewModel<*, *, *>,
    action: MviAction,
) {
    // Forwards the action unchanged; any handling happens inside handleIntent.
    viewModel.handleIntent(action)
}
