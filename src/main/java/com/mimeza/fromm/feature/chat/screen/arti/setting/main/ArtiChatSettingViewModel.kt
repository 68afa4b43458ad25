package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import androidx.lifecycle.viewModelScope
import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomParam
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.NoRecentMessageResult
import com.mimeza.fromm.domain.chat.usecases.RecentMessageFoundResult
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesParam
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ArtiChatSettingViewModel(
    private val updateChatRoomDetailUseCase: UpdateChatRoomDetailUseCase,
    private val getChatRoomDetailUseCase: GetChatRoomDetailUseCase,
    val entireMessageUseCase: RestoreEntireMessagesUseCase,
    val fetchRecentMessageUseCase: RestoreRecentMessagesUseCase,
) : BaseViewModel<ArtiChatSettingState, SettingMainEffect, SettingMainEvent>(
    ArtiChatSettingState(
        chatUserLevel = ChatUserLevel.ARTI,
        chatRoomDetail = ChatRoomDetail.EMPTY,
        showEntireMessageLoading = false,
        showRecentMessageLoading = false,
    )
) {
    override suspend fun handleException(throwable: Throwable) {
        // An authorization failure gets its own effect; every other throwable becomes
        // SettingUnknownError.
        if (throwable is AppException.AuthorizationFailed) {
            emitEffect(SettingAuthorizationFailed)
        } else {
            emitEffect(SettingUnknownError)
        }
    }

    override fun action(action: SettingMainEffect) {
        // Each action runs in its own coroutine, so a slow action does not hold back later ones.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is OnCreate -> getChatRoomDetail(action.hostChatRoomId, action.chatRoomId)
                is OnClickPush -> {
                    val detail = state.value.chatRoomDetail
                    updateChatRoomDetailUseCase(EnterChatRoomParam(chatRoomId = detail.chatRoomId, pushEnabled = action.enabled))
                    getChatRoomDetail(detail.hostChatRoomId, detail.chatRoomId)
                }
                RecentMessageFetchAction -> refreshRecentMessage()
                EntireMessageFetchAction -> restoreEntireMessage()
                is SettingNavigation -> emitEffect(action)
            }
        }
    }

    private suspend fun restoreEntireMessage() {

        // The ids are read before the flag changes, so the restore uses the room detail as it was
        // when the action arrived.
        val snapshot = state.value

        reduceState { it.copy(showEntireMessageLoading = true) }

        // Launched separately so this action returns without waiting for the restore to finish.
        restoreJob = viewModelScope.launch(dispatcher) { restoreEntireMessageJob(snapshot) }
    }

    private suspend fun refreshRecentMessage() {

        val snapshot = state.value

        reduceState { it.copy(showRecentMessageLoading = true) }

        // The recent-message lookup needs only the host chat room id.
        val param = RestoreRecentMessagesParam(snapshot.chatRoomDetail.hostChatRoomId)
        // Cleared once the use case returns or throws, before any result effect is emitted.
        val result = try {
            fetchRecentMessageUseCase.invoke(param)
        } finally {
            reduceState { it.copy(showRecentMessageLoading = false) }
        }

        when (result) {

            // A found message emits its snack bar, then Execute, in that order.
            RecentMessageFoundResult -> {

                emitEffect(RecentMessagesRestored)

                emitEffect(RestoreMessages.instance)
            }

            NoRecentMessageResult -> emitEffect(NoRecentMessages)
        }
    }

    /**
     * Holds only the latest entire-message restore; each new restore overwrites it.
     */
    private var restoreJob: Job? = null

    /**
     * Replaces the level and the room detail with the fetched values; the loading flags are left
     * as they are.
     */
    private suspend fun getChatRoomDetail(hostChatRoomId: String, chatRoomId: String) {
        val result = getChatRoomDetailUseCase(ChatRoomIdsParam(chatRoomId, hostChatRoomId))
        reduceState { it.copy(chatUserLevel = result.userLevel, chatRoomDetail = result.chatRoomDetail) }
    }
}

data class OnClickPush(val enabled: Boolean) : SettingMainEffect

/** The room's messages of the last month are fetched again. */
data object RecentMessageFetchAction : SettingMainEffect

/** All of the room's messages are fetched again. */
data object EntireMessageFetchAction : SettingMainEffect

/**
 * A click that only opens another route of the chat: sent back unchanged as the effect. The route's
 * `NavigationCallback` kind 4 takes them as the first commit's `SettingMainAction`s.
 */
enum class SettingNavigation : SettingMainEffect, ArtiChatSettingEffect.Navigation, SettingMainAction {
    BACK, CHAT_ROOM_NAME, TRANSLATION, MEDIA_BOX
}

/**
 * The page's one-off effects, which [ArtiChatSettingLifecycleEffect] collects by kind: the restored
 * messages are in the room (Execute), another route opens, a dialog (Dismiss) or a snack bar (Open)
 * shows.
 */
sealed interface ArtiChatSettingEffect : SettingMainEvent {
    /** The first commit's [RestoreMessages], which `NavEffectHandler2` kind 14 takes. */
    interface Execute : ArtiChatSettingEffect
    interface Navigation : ArtiChatSettingEffect
    interface Dismiss : ArtiChatSettingEffect
    interface Open : ArtiChatSettingEffect
}

data object SettingAuthorizationFailed : ArtiChatSettingEffect.Dismiss, SettingMainAction

data object SettingUnknownError : ArtiChatSettingEffect.Dismiss

data object RecentMessagesRestored : ArtiChatSettingEffect.Open

data object NoRecentMessages : ArtiChatSettingEffect.Open

data object EntireMessagesRestored : ArtiChatSettingEffect.Open

data object EntireRestoreFailed : ArtiChatSettingEffect.Open
