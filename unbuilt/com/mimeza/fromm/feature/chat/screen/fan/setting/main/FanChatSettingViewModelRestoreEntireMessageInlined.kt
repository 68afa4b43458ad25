/*
 * Runs the restore use case for the host chat room id taken from the state snapshot passed in at
 * construction, not from the view model's live state. It then clears the loading flag and turns
 * the KeyValidationResult into effects and state changes.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import com.mimeza.fromm.domain.chat.usecases.KeyValidationResult
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesParam

// Restores all messages of the host chat room and reports the outcome.
class FanChatSettingViewModelRestoreEntireMessageInlined(
    private val viewModel: FanChatSettingViewModel,
    private val state: FanChatSettingState
) {

    suspend fun restoreEntireMessage() {
        val result = viewModel.restoreEntireMessagesUseCase(
          RestoreEntireMessagesParam(state.chatRoomDetail.hostChatRoomId)
        )
        // Loading is cleared before branching, so it ends whichever result comes back.
        viewModel.reduceState { copy(isLoading = false) }
        when (result) {
      KeyValidationResult.Valid,
      KeyValidationResult.Invalid -> {
        viewModel.emitEffect(FanChatSettingEffect.ShowRestoreEntireMsgLoading)
      }
      KeyValidationResult.NoPeriod -> {
        viewModel.emitEffect(FanChatSettingEffect.ShowRestoreEntireMsgSuccess)
        // In the NoPeriod case, isMessageSaved is set to false and messageCount to 0 between the
        // two effects.
        viewModel.reduceState { copy(isMessageSaved = false, messageCount = 0) }
        viewModel.emitEffect(FanChatSettingEffect.NavigateToMessageType)
      }
    }
    }
}
