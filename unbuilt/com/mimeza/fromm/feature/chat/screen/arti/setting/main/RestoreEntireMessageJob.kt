package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import com.mimeza.fromm.domain.chat.usecases.ChatBadgeEmpty
import com.mimeza.fromm.domain.chat.usecases.ChatBadgeError
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesParam

internal suspend fun ArtiChatSettingViewModel.restoreEntireMessageJob(state: ArtiChatSettingState) {

    val result = entireMessageUseCase(RestoreEntireMessagesParam(state.chatRoomDetail.hostChatRoomId))

    // Loading is hidden before the result check so both the failure and the success path clear it.
    reduceState(HideEntireMessageLoading)

    // Empty and error both count as failure and leave the saved flag unchanged.
    if(result == ChatBadgeEmpty || result == ChatBadgeError) {
        emitEffect(ArtiProfileArgs)
        return
    }

    emitEffect(ChatMessageComposables)
    emitEffect(ArtiChatSettingEffect.Execute)
    reduceState(UpdateIsAllMessagesSaved)
}
