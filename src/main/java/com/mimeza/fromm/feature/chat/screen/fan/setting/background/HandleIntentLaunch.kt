package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import kotlinx.coroutines.CoroutineScope

// Sends the action to the view model once on launch
class HandleIntentLaunch(
    private val viewModel: BaseViewModel<*, *, *>,
    private val action: MviAction
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused, and each invocation sends the same action again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleIntent(action)
    }
}
