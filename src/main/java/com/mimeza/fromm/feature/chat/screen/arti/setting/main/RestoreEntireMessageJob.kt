/*
 * Restores all messages for the room's host chat room id, then reports the outcome through state
 * changes and effects.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import com.mimeza.fromm.domain.chat.usecases.RestoreCancelled
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesParam
import com.mimeza.fromm.domain.chat.usecases.RestoreFailure

internal suspend fun ArtiChatSettingViewModel.restoreEntireMessageJob(state: ArtiChatSettingState) {

    val result = entireMessageUseCase(RestoreEntireMessagesParam(state.chatRoomDetail.hostChatRoomId))

    // The loading indicator is hidden before the result is checked, so it clears on both the
    // failure and the success path.
    reduceState(HideEntireMessageLoading.instance)

    // A cancelled or failed result emits only EntireRestoreFailed; any other result counts as
    // success.
    if(result == RestoreCancelled || result == RestoreFailure) {
        emitEffect(EntireRestoreFailed)
        return
    }

    emitEffect(EntireMessagesRestored)
    emitEffect(RestoreMessages.instance)
    reduceState(UpdateIsAllMessagesSaved.instance)
}
