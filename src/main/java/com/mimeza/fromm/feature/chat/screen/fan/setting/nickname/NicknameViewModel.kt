/*
 * Drives the nickname setting screen. OnCreate loads the room's current nickname into state, and
 * text edits pass through TextInputTransform. Confirming sends the input to the update use case,
 * which either records the first forbidden word in state or emits Back. Each action runs in its
 * own viewModelScope coroutine under exceptionHandler. handleException maps authorization failures
 * to ToAuth and any other throwable to UnknownErrorState.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import com.mimeza.fromm.feature.chat.screen.common.chatroomname.TextInputTransform

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomParam
import com.mimeza.fromm.domain.chat.usecases.ForbiddenContent
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class NicknameViewModel(
    private val getNicknameUseCase: GetChatRoomDetailUseCase,
    private val updateNicknameUseCase: UpdateChatRoomDetailUseCase,
) : BaseViewModel<NicknameState, NicknameAction, NicknameEffect>(NicknameState("", Triple("", 0, 0), "", "")) {

    private suspend fun initData(chatRoomId: String, hostChatRoomId: String) {
        val result = getNicknameUseCase(ChatRoomIdsParam(chatRoomId, hostChatRoomId))
        // A missing nick becomes an empty string, and the cursor sits at its end. For example,
        // "abc" gives Triple("abc", 3, 3).
        val nickname = result.chatRoomDetail.settings.nick ?: ""
        val currentState = state.value
        state.update {
            currentState.copy(
                chatRoomId = chatRoomId,
                inputTextAndCursor = Triple(nickname, nickname.length, nickname.length),
                beforeNickname = nickname,
            )
        }
    }

    private suspend fun updateNickname(chatRoomId: String, nickname: String) {
        // Empty or whitespace-only input returns without calling the use case or emitting
        // anything, so the screen stays open.
        if (nickname.isBlank()) return
        when (val result = updateNicknameUseCase(EnterChatRoomParam(chatRoomId = chatRoomId, nick = nickname))) {
            is ForbiddenContent -> {
                // Only the first reported word is kept, and an empty word list stores an empty
                // string.
                val forbiddenWord = result.words.firstOrNull() ?: ""
                val currentState = state.value
                state.update { currentState.copy(forbiddenWord = forbiddenWord) }
            }

            else -> {
                // Any result other than ForbiddenContent counts as success and closes the screen.
                emitEffect(NicknameEffect.Back)
            }
        }
    }

    override fun action(action: NicknameAction) {
        viewModelScope.launch(exceptionHandler) {
            when (action) {
                is OnCreate -> initData(action.chatRoomId, action.hostChatRoomId)

                // Editing the text (up to 20 characters) clears any forbidden-word message.
                is OnTextChange -> reduceState(TextInputTransform(action.inputTextAndCursor, 2))

                OnConfirmClick -> {
                    // Sends the room id and text from the current state snapshot; the selection
                    // values in the triple are not used.
                    state.value.run {
                        updateNickname(chatRoomId, inputTextAndCursor.first)
                    }
                }

                OnClickBack -> emitEffect(NicknameEffect.Back)

                // Clearing resets the text and both cursor positions to zero and also drops the
                // forbidden-word message.
                OnClickClear -> state.update { it.copy(inputTextAndCursor = Triple("", 0, 0), forbiddenWord = "") }

                OnErrorMessageClose -> {
                    state.update { it.copy(forbiddenWord = "") }
                }
            }
        }
    }

    override suspend fun handleException(throwable: Throwable) {
        when (throwable) {
            is AppException.AuthorizationFailed -> {
                emitEffect(NicknameEffect.ToAuth)
            }

            else -> {
                emitEffect(UnknownErrorState.INSTANCE)
            }
        }
    }
}
