package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.NoRecentMessageResult
import com.mimeza.fromm.domain.chat.usecases.RecentMessageFoundResult
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesParam
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesParam
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.chat.message.ChatRoomDetail

class ArtiChatSettingViewModel(

    updateChatRoomDetailUseCase: UpdateChatRoomDetailUseCase,

    private val getChatRoomDetailUseCase: GetChatRoomDetailUseCase,

    val entireMessageUseCase: RestoreEntireMessagesUseCase,

    val fetchRecentMessageUseCase: RestoreRecentMessagesUseCase,

    ) : BaseViewModel<ArtiChatSettingState, SettingMainEffect>(
    ArtiChatSettingState(
        chatUserLevel = ChatUserLevel.ARTI,
        chatRoomDetail = ChatRoomDetail.EMPTY,
        showEntireMessageLoading = false,
        showRecentMessageLoading = false,
    )
) {

    /**
     * Every intent must be a SettingMainEffect; any other type fails the cast and throws
     * ClassCastException.
     */
    override fun handleIntent(intent: MviAction) = action(intent as SettingMainEffect)

    override suspend fun handleException(throwable: Throwable) {
        // An authorization failure gets its own effect; every other throwable becomes
        // ErrorSignals.
        if (throwable is AppException.AuthorizationFailed) {
            emitEffect(ActivityRefEffect)
        } else {
            emitEffect(ErrorSignals)
        }
    }

    private fun action(action: SettingMainEffect) {
        // Each action runs in its own coroutine, so a slow action does not hold back later ones.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is OnCreate -> getChatRoomDetail(action.hostChatRoomId, action.chatRoomId)
                ChatMessageAction -> emitEffect(ChatMessage)
                BirthdaySettingAction -> emitEffect(BirthdaySettingEffect)
                DatingPolicyAction -> emitEffect(DatingBottomSheetEffect)
                DeleteChatAction -> emitEffect(DeleteChatBottomSheet)
                RecentMessageFetchAction -> refreshRecentMessage()
                EntireMessageFetchAction -> restoreEntireMessage()
            }
        }
    }

    private suspend inline fun restoreEntireMessage() {

        // The ids are read before the flag changes, so the restore uses the room detail as it was
        // when the action arrived.
        val snapshot = state.value

        reduceState { copy(showEntireMessageLoading = true) }

        // Launched separately so this action returns without waiting for the restore to finish.
        val job = viewModelScope.launch(dispatcher) {
            val userId = snapshot.chatRoomDetail.hostChatRoomId
            val chatRoomId = snapshot.chatRoomDetail.chatRoomId
            entireMessageUseCase.invoke(
                RestoreEntireMessagesParam(userId, chatRoomId)
            )
        }

        restoreJob = job
    }

    private suspend inline fun refreshRecentMessage() {

        val snapshot = state.value

        reduceState { copy(showRecentMessageLoading = true) }

        // The recent-message lookup needs only the host chat room id.
        val param = RestoreRecentMessagesParam(snapshot.chatRoomDetail.hostChatRoomId)
        val result = fetchRecentMessageUseCase.invoke(param)

        // Cleared once the use case returns, before any result effect is emitted.
        reduceState { copy(showRecentMessageLoading = false) }

        when (result) {

            // A found message emits ChatMessage, then EditBirthdayState, in that order.
            RecentMessageFoundResult -> {

                emitEffect(ChatMessage)

                emitEffect(EditBirthdayState)
            }

            NoRecentMessageResult -> emitEffect(BottomSheetRequest)
        }
    }

    /**
     * Replaces the initial level and the empty room detail with the fetched values; the loading
     * flags are left as they are.
     */
    private suspend inline fun getChatRoomDetail(hostChatRoomId: String, chatRoomId: String) {

        val param = ChatRoomIdsParam(hostChatRoomId, chatRoomId)
        val result = getChatRoomDetailUseCase.invoke(param)

        val chatRoomDetail = result.chatRoomDetail
        val userLevel = result.userLevel

        reduceState {
            copy(
                chatUserLevel = userLevel,
                chatRoomDetail = chatRoomDetail,
            )
        }
    }

    /**
     * Holds only the latest entire-message restore; each new restore overwrites it.
     */
    private var restoreJob: Job? = null
}
