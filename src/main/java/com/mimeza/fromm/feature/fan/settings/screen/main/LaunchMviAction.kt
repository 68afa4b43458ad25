package com.mimeza.fromm.feature.fan.settings.screen.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

/** Sends [action] to [viewModel] when the screen is launched. */
internal fun launchMviAction(
    viewModel: BaseViewModel<*, *, *>,
    action: MviAction,
) {
    // Each call sends action again, and nothing here guards against repeats.
    viewModel.handleIntent(action)
}
