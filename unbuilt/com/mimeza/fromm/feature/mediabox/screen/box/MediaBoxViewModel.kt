package com.mimeza.fromm.feature.mediabox.screen.box

import androidx.core.view.D_2
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class MediaBoxViewModel(
    val useCase: D_2
) : BaseViewModel<MediaBoxState, BoxAction, BoxEffect>(
    MediaBoxState(
        selectedTab = MediaBoxTab.IMAGE,
        images = flowOf(),
        audioFiles = flowOf(),
        isInitialized = false
    )
) {

    override suspend fun handleException(e: Throwable) {
    }

    override fun action(action: BoxAction) {
        viewModelScope.launch(exceptionHandler) {
            // Each action gets its own handler and coroutine in viewModelScope, so actions may
            // overlap and are cancelled when the view model is cleared.
            MediaBoxViewModelActionLaunch(action, this@MediaBoxViewModel).run()
        }
    }
}
