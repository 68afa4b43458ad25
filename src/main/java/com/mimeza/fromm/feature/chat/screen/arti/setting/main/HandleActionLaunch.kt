/*
 * Forwards the stored action to the view model's handleIntent when invoked, suspending until that
 * call returns.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

private class HandleActionLaunch(
    private val viewModel: BaseViewModel<*, *, *>,
    private val action: MviAction
) {
    suspend operator fun invoke() {
        viewModel.handleIntent(action)
    }
}
