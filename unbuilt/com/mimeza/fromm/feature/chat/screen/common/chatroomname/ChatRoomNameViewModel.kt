package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomParam
import com.mimeza.fromm.domain.chat.usecases.ForbiddenContent
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.NicknameUpdateFailure
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase
import kotlinx.coroutines.launch

/**
 * Each action is launched in its own coroutine on dispatcher, so two actions may interleave at
 * suspension points.
 */
internal class ChatRoomNameViewModel(
    private val chatRoomUseCase: GetChatRoomDetailUseCase,
    private val updateNameUseCase: UpdateChatRoomDetailUseCase,
) : BaseViewModel<ChatRoomNameState, ChatRoomNameAction, ChatRoomNameEvent>(
    ChatRoomNameState("", Triple("", 0, 0), "", ""),
) {

    override fun handleIntent(action: ChatRoomNameAction) {
        this.action(action)
    }

    override suspend fun handleException(e: Throwable) {
        // Only AuthorizationFailed gets its own event; any other throwable becomes the generic
        // unknown-error event.
        when (e) {
            is AppException.AuthorizationFailed -> emitEffect(
                ChatRoomNameEvent.AuthorizationFailedAction,
            )
            else -> emitEffect(ChatRoomNameEvent.ChatRoomNameUnknownError)
        }
    }

    fun action(action: ChatRoomNameAction) {
        viewModelScope.launch(dispatcher) {
            with(ChatRoomNameActionReceiver(viewModel = this@ChatRoomNameViewModel)) {
                action.run()
            }
        }
    }

    suspend fun updateName(
        chatRoomId: String,
        chatRoomName: String,
    ) {
        // Any result other than these two changes neither state nor effects.
        when (
            val result = updateNameUseCase(
                EnterChatRoomParam(
                    chatRoomId = chatRoomId,
                    chatRoomName = chatRoomName,
                ),
            )
        ) {
            is ForbiddenContent -> {
                // Only the first forbidden word is kept; an empty list stores "".
                val forbiddenWord = result.words.firstOrNull() ?: ""
                updateState { it.copy(forbiddenWord = forbiddenWord) }
            }
            NicknameUpdateFailure -> {
                emitEffect(ChatLocals.NicknameUpdateFailure)
            }
        }
    }
}
