package com.mimeza.fromm.feature.ticket.screen.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

// Sends the given action to the view model when the screen is launched.
internal fun launchIntent(
    viewModel: BaseViewModel<*, *, *>,
    action: MviAction
) {
    // Dispatches on every call; nothing here limits it to one launch.
    viewModel.handleIntent(action)
}
