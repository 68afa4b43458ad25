package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

/** Launches a [MviAction] on [viewModel] by delegating to [BaseViewModel.handleIntent]. */
class SplashIntentLauncher(private val viewModel: BaseViewModel<*, *, *>, private val action: MviAction) {
    /**
     * This calls handleIntent directly on the caller's thread. Any asynchrony belongs to
     * handleIntent itself.
     */
    fun launch() = viewModel.handleIntent(action)
}
