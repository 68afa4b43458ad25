package com.mimeza.fromm.feature.mediabox.screen.box

import androidx.core.view.D_2
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class MediaBoxViewModel(
    val useCase: D_2
) : BaseViewModel<MediaBoxState>(
    MediaBoxState(
        selectedTab = MediaBoxTab.IMAGE,
        images = flowOf(),
        audioFiles = flowOf(),
        isInitialized = false
    )
) {

    override fun handleIntent(intent: MviAction) {
        // Every intent reaching this view model must be a BoxAction; any other MviAction throws
        // ClassCastException here.
        action(intent as BoxAction)
    }

    override suspend fun handleException(e: Throwable) {
    }

    fun action(action: BoxAction) {
        viewModelScope.launch(exceptionHandler) {
            // Each action gets its own handler and coroutine in viewModelScope, so actions may
            // overlap and are cancelled when the view model is cleared.
            MediaBoxActionHandler(action, this@MediaBoxViewModel).run()
        }
    }
}
