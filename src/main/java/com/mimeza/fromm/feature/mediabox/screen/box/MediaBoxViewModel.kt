/*
 * Holds the media box screen state, which starts on the image tab with empty image and audio flows
 * and isInitialized false, and hands every action to MediaBoxViewModelActionLaunch inside a new
 * view model coroutine.
 */
package com.mimeza.fromm.feature.mediabox.screen.box

import app.chat.ChatMessageRepository
import javax.inject.Provider
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class MediaBoxViewModel(
    val useCase: Provider<ChatMessageRepository>
) : BaseViewModel<MediaBoxState, BoxAction, BoxEffect>(
    MediaBoxState(
        selectedTab = MediaBoxTab.IMAGE,
        images = flowOf(),
        audioFiles = flowOf(),
        isInitialized = false
    )
) {

    override suspend fun handleException(throwable: Throwable) {
    }

    override fun action(action: BoxAction) {
        viewModelScope.launch(exceptionHandler) {
            MediaBoxViewModelActionLaunch(action, this@MediaBoxViewModel).run()
        }
    }
}
