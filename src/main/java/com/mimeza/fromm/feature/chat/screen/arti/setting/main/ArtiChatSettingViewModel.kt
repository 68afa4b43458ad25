package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import androidx.lifecycle.viewModelScope
import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomParam
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomShowOnlyMyMentionParam
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomShowOnlyMyMentionUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateUsersMetaUseCase
import kotlinx.coroutines.launch

class ArtiChatSettingViewModel(
    private val updateChatRoomDetailUseCase: UpdateChatRoomDetailUseCase,
    private val getChatRoomDetailUseCase: GetChatRoomDetailUseCase,
    private val updateShowOnlyMyMentionUseCase: UpdateChatRoomShowOnlyMyMentionUseCase,
    private val updateUsersMetaUseCase: UpdateUsersMetaUseCase,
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
                is OnCreate -> {
                    getChatRoomDetail(action.hostChatRoomId, action.chatRoomId)
                    // Brings the users' nicks and pictures the room shows up to date.
                    updateUsersMetaUseCase()
                }
                is OnClickPush -> {
                    val detail = state.value.chatRoomDetail
                    updateChatRoomDetailUseCase(EnterChatRoomParam(chatRoomId = detail.chatRoomId, pushEnabled = action.enabled))
                    getChatRoomDetail(detail.hostChatRoomId, detail.chatRoomId)
                }
                is OnClickShowOnlyMyMention -> {
                    val detail = state.value.chatRoomDetail
                    updateShowOnlyMyMentionUseCase(UpdateChatRoomShowOnlyMyMentionParam(detail.hostChatRoomId, action.enabled))
                    reduceState { it.copy(chatRoomDetail = it.chatRoomDetail.copy(fanShowOnlyMyMention = action.enabled)) }
                }
                is SettingNavigation -> emitEffect(action)
            }
        }
    }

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

data class OnClickShowOnlyMyMention(val enabled: Boolean) : SettingMainEffect

/** A click that only opens another route of the chat: sent back unchanged as the effect. */
enum class SettingNavigation : SettingMainEffect, SettingMainEvent {
    BACK, CHAT_ROOM_NAME, TRANSLATION, MEDIA_BOX
}

data object SettingAuthorizationFailed : SettingMainEvent

data object SettingUnknownError : SettingMainEvent
