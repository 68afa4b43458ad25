/*
 * Passes an MviAction straight to the view model's handleIntent; it starts no coroutine and
 * returns as soon as handleIntent returns.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

/**
 * ViewModelAction 전송
 */
internal fun launchViewModelAction(
    viewModel: BaseViewModel<*, *, *>,
    action: MviAction,
) {
    viewModel.handleIntent(action)
}
