/*
 * Holds the chat-room rename screen's state and turns its actions and failures into state changes
 * or events. Each action is launched on the view model's dispatcher and handed to
 * ChatRoomNameActionProcessor, which receives this view model and may call updateName. updateName
 * sends the room id and name to the update use case. A forbidden-content result stores the first
 * flagged word in state, and success emits NavigateToBack. Exceptions passed to handleException
 * become AuthorizationFailedAction for authorization failures and
 * ChatRoomNameUnknownError.INSTANCE for anything else.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomParam
import com.mimeza.fromm.domain.chat.usecases.ForbiddenContent
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailSuccess
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase
import kotlinx.coroutines.launch

internal class ChatRoomNameViewModel(
    internal val chatRoomUseCase: GetChatRoomDetailUseCase,
    private val updateNameUseCase: UpdateChatRoomDetailUseCase,
) : BaseViewModel<ChatRoomNameState, ChatRoomNameAction, ChatRoomNameEvent>(
    ChatRoomNameState("", Triple("", 0, 0), "", ""),
) {

    override suspend fun handleException(throwable: Throwable) {
        when (throwable) {
            is AppException.AuthorizationFailed -> emitEffect(AuthorizationFailedAction)
            else -> emitEffect(ChatRoomNameUnknownError.INSTANCE)
        }
    }

    /**
     * Each action runs in its own launched coroutine, so this call returns without waiting for the
     * processor to finish.
     */
    override fun action(action: ChatRoomNameAction) {
        viewModelScope.launch(dispatcher) {
            ChatRoomNameActionProcessor(this@ChatRoomNameViewModel, action)()
        }
    }

    suspend fun updateName(
        chatRoomId: String,
        name: String,
    ) {
        when (
            val result = updateNameUseCase(
                EnterChatRoomParam(
                    chatRoomId = chatRoomId,
                    chatRoomName = name,
                ),
            )
        ) {
            is ForbiddenContent -> {
                // An empty words list stores an empty string rather than null.
                val forbiddenWord = result.words.firstOrNull() ?: ""
                reduceState { it.copy(forbiddenWord = forbiddenWord) }
            }
            // Success leaves state untouched and only asks the screen to go back.
            UpdateChatRoomDetailSuccess -> emitEffect(NavigateToBack)
        }
    }
}

/** Saves the current input as the room name. */
data object ChatRoomNameConfirm : ChatRoomNameAction

/** Saves an empty name, giving the room back its default name. */
data object ChatRoomNameReset : ChatRoomNameAction

data object ChatRoomNameClose : ChatRoomNameAction

data object ChatRoomNameClear : ChatRoomNameAction

data object NavigateToBack : ChatRoomNameEvent

data object AuthorizationFailedAction : ChatRoomNameEvent
