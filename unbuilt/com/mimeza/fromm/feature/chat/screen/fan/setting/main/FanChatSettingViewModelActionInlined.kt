/*
 * Dispatches a single MainSettingAction to the view model it was built with. Each branch either
 * forwards the action's payload to a view-model method or emits one FanChatSettingEffect for the
 * screen to react to. It holds no state of its own. Values it reads, such as the current chat room
 * detail or the restore job, come from the view model at the moment run is called. Because run
 * suspends, it must be called from a coroutine, and each instance handles only the action given to
 * its constructor.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import com.mimeza.fromm.domain.chat.usecases.ChatRoomParam

// Handles one settings action on behalf of the view model.
class FanChatSettingViewModelActionInlined(
    private val viewModel: FanChatSettingViewModel,
    private val action: MainSettingAction
) {

    /**
     * Object actions are matched by equality, while the is branches smart-cast the private val
     * action so fields such as chatRoomId or isEnabled can be read directly.
     */
    suspend fun run() {
        when (action) {
            MainSettingAction.Refresh -> {
                viewModel.emitEffect(ShowAlreadySubscribedDialogEffect)
            }
            is MainSettingAction.Init -> {
                // Both room ids are passed through unchanged, and the two setting loads are
                // started afterwards, one after another within this coroutine.
                viewModel.getChatRoomDetail(action.chatRoomId, action.hostChatRoomId)
                viewModel.loadMediaProxyMode()
                viewModel.loadInAppVideoPlayer()
            }
            MainSettingAction.UpdateChatRegion -> {
                viewModel.emitEffect(FanChatSettingEffect.NavigateToImprovement)
            }
            MainSettingAction.ShowUpdateBirthDialog -> {
                viewModel.emitEffect(FanChatSettingEffect.NavigateToMessageSearch)
            }
            is MainSettingAction.UpdateShowOnlyMyMention -> {
                viewModel.updateShowOnlyMyMention(action.isEnabled)
            }
            MainSettingAction.DismissUpdateBirthDialog -> {
                viewModel.emitEffect(FanChatSettingEffect.ShowUpdateBirthDialog)
            }
            MainSettingAction.Setup -> {
                viewModel.emitEffect(FanChatSettingEffect.NavigateToChatLog)
            }
            MainSettingAction.Boost -> {
                viewModel.emitEffect(FanChatSettingEffect.ShowErrorDialog)
            }
            is MainSettingAction.UpdateMediaViewerMode -> {
                viewModel.updateMediaProxyMode(action.isEnabled)
            }
            MainSettingAction.UpdateDialogContent -> {
                // The state is read once, so the ids sent to the use case come from the room
                // detail current at this moment, not from any later update.
                val state = viewModel.state.value
        state.chatRoomDetail.let { chatRoom ->
            viewModel.observeChatSettingsUseCase(
              ChatRoomParam(
                chatRoomId = chatRoom.chatRoomId,
                hostChatRoomId = chatRoom.hostChatRoomId
              )
            )
            // The effect is emitted only after the observe call has returned.
            viewModel.emitEffect(FanChatSettingEffect.NavigateToHome)
        }
            }
            is MainSettingAction.UpdateOrientationMode -> {
                viewModel.updateInAppVideoPlayer(action.isLandscape)
            }
            MainSettingAction.ShowHierarchyDialog -> {
                viewModel.emitEffect(FanChatSettingEffect.ShowHierarchyDialog)
            }
            MainSettingAction.HideExitDialog -> {
                viewModel.emitEffect(FanChatSettingEffect.NavigateBack)
            }
            MainSettingAction.ShowSubscribeFailDownDialog -> {
                viewModel.emitEffect(FanChatSettingEffect.ShowMessageMenu)
            }
            MainSettingAction.HideSubscribeFailDownDialog -> {
                viewModel.emitEffect(FanChatSettingEffect.HideMessageMenu)
            }
            // The ?. skips cancelling when entireMessageJob is null, and the loading effect is
            // emitted in either case.
            MainSettingAction.RefreshToken -> {
                // Stops a running restore before notifying the screen.
                viewModel.entireMessageJob?.cancel()
                viewModel.emitEffect(FanChatSettingEffect.ShowRestoreEntireMsgLoading)
            }
            MainSettingAction.RefreshRecentMessage -> {
                viewModel.refreshRecentMessage()
            }
            MainSettingAction.RestoreEntireMessage -> {
                viewModel.restoreEntireMessage()
            }
            MainSettingAction.ShowReportDialog -> {
                viewModel.emitEffect(FanChatSettingEffect.ShowReportDialog)
            }
            is MainSettingAction.SubmitReport -> {
                // The reason is forwarded unchanged.
                viewModel.submitReport(action.reason)
            }
        }
    }
}
