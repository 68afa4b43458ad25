package com.mimeza.fromm.feature.ticket.screen.detail

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import kotlinx.coroutines.CoroutineScope

/** 실행 시 ViewModel 에 액션을 한 번 전달한다. */
internal fun ViewModelActionLauncher(
    viewModel: BaseViewModel<*, *, *>,
    action: MviAction,
): suspend CoroutineScope.() -> Unit = {
    viewModel.handleIntent(action)
}
