/*
 * Keeps the room id and background image path for the background settings screen and changes them
 * through use cases. Loading fills both from the stored path for a room id. Applying an image or
 * resetting to default then uses that saved id, updates only the path on success and emits a
 * success or error effect.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.domain.chat.usecases.ApplyChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomBackgroundImageSuccess
import com.mimeza.fromm.domain.chat.usecases.DefaultBackgroundFailure
import com.mimeza.fromm.domain.chat.usecases.DefaultBackgroundReset
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomIdParam
import com.mimeza.fromm.domain.chat.usecases.HostImageParam
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateBackgroundFailure
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatBackgroundViewModel(
    private val hostChatRoomIdUseCase: MediaProxyModeUseCase,
    private val updateBackgroundUseCase: ApplyChatRoomBackgroundImageUseCase,
    private val applyDefaultBackgroundUseCase: RemoveChatRoomBackgroundImageUseCase
) : BaseViewModel<ChatBackgroundState, ChatBackgroundAction, MviMarker>(ChatBackgroundState("", null)) {

    override fun action(intent: ChatBackgroundAction) {
        handleAction(intent)
    }

    /**
     * Any exception passed here becomes the generic error effect instead of being thrown again.
     */
    override suspend fun handleException(throwable: Throwable) = emitEffect(ShowUnknownError)

    /**
     * Each action runs in its own coroutine, so two actions sent quickly can run at the same time.
     */
    fun handleAction(action: ChatBackgroundAction) {
        // Launched with the base view model's coroutine context.
        viewModelScope.launch(exceptionHandler) {
            runAction(action)
        }
    }

    internal suspend fun applyBackgroundImage(imagePath: String) {
        // The id comes from state, which starts as an empty string, so initializeBackgroundImage
        // must run first or the use case gets an empty id.
        val hostChatRoomId = state.value.hostChatRoomId
        when (val result = updateBackgroundUseCase(HostImageParam(hostChatRoomId, imagePath))) {
            is ChatRoomBackgroundImageSuccess -> {
                val current = state.value
                // The stored path becomes the one the use case returned, not the imagePath passed
                // in; the id is kept.
                state.update { current.copy(current.hostChatRoomId, result.savedPath) }
                emitEffect(ApplyBackgroundSuccess.INSTANCE)
            }
            // On failure the state is left unchanged and only the error effect goes out.
            UpdateBackgroundFailure -> emitEffect(ShowUpdateBackgroundError)
        }
    }

    internal suspend fun applyDefaultBackground() {
        val hostChatRoomId = state.value.hostChatRoomId
        when (applyDefaultBackgroundUseCase(HostChatRoomIdParam(hostChatRoomId))) {
            DefaultBackgroundReset -> {
                val current = state.value
                // A null path is the same value the initial state uses, so the screen falls back
                // to the default background.
                state.update { current.copy(current.hostChatRoomId, null) }
                emitEffect(ApplyBackgroundSuccess.INSTANCE)
            }
            DefaultBackgroundFailure -> emitEffect(ShowUpdateBackgroundError)
        }
    }

    internal suspend fun initializeBackgroundImage(chatRoomId: String) {
        // The stored path is read directly from the repository held by this use case rather than
        // through a use case call.
        val localBackgroundImagePath = with(hostChatRoomIdUseCase.chatRoomRepository) {
            getChatRoomBackgroundImage(chatRoomId)
        }
        // Sets both fields at once, replacing any earlier room id.
        state.update { it.copy(chatRoomId, localBackgroundImagePath) }
    }
}
