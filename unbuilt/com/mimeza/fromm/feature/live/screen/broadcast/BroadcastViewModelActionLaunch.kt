/*
 * Turns live broadcast screen intents into state changes, live use-case calls and one-off
 * BroadcastEffect values. Each BroadcastIntent reaches action either directly or from a flow fed
 * through collectLiveStream. It is then handled inside launchInViewModelScope by one when.
 * Branches replace state through state.update with copy or a callable reducer, go through
 * reduceState, call a use case for closing, freezing, messaging or moderation, or emit effects for
 * the UI. The copy, delete, mute and report branches read selectedMessage, which
 * OnLongClickMessage stores, so the long click has to come first for them to act on a message.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.domain.live.models.PublishType
import com.mimeza.fromm.domain.live.usecases.BanUserParam
import com.mimeza.fromm.domain.live.usecases.BanUserUseCase
import com.mimeza.fromm.domain.live.usecases.ChannelMessageParam
import com.mimeza.fromm.domain.live.usecases.CloseLiveParam
import com.mimeza.fromm.domain.live.usecases.CloseLiveUseCase
import com.mimeza.fromm.domain.live.usecases.DeleteMessageUseCase
import com.mimeza.fromm.domain.live.usecases.FreezeChatParam
import com.mimeza.fromm.domain.live.usecases.FreezeChatUseCase
import com.mimeza.fromm.domain.live.usecases.MuteUserParam
import com.mimeza.fromm.domain.live.usecases.MuteUserUseCase
import com.mimeza.fromm.domain.live.usecases.ReportUserParam
import com.mimeza.fromm.domain.live.usecases.ReportUserUseCase
import com.mimeza.fromm.domain.live.usecases.SaveVideoQualityOnboardingShownUseCase
import com.mimeza.fromm.domain.live.usecases.SendMessageFailure
import com.mimeza.fromm.domain.live.usecases.SendMessageSuccess
import com.mimeza.fromm.domain.live.usecases.SendMessageToLiveParam
import com.mimeza.fromm.domain.live.usecases.SendMessageUseCase
import com.mimeza.fromm.domain.live.usecases.ShownParam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.room.model.StreamProfile
import live.room.model.VideoQualitySelector
import liveroom.withLiked

/**
 * ViewModel of the live broadcast screen.
 */
@HiltViewModel
class BroadcastViewModel @Inject constructor(
    private val closeLiveUseCase: CloseLiveUseCase,
    private val sendUserMessageUseCase: SendMessageUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val banUserUseCase: BanUserUseCase,
    private val muteUserUseCase: MuteUserUseCase,
    private val freezeChatUseCase: FreezeChatUseCase,
    private val reportUserUseCase: ReportUserUseCase,
    private val saveVideoQualityOnboardingShownUseCase: SaveVideoQualityOnboardingShownUseCase,
) : BaseViewModel<BroadcastState, BroadcastEffect>(BroadcastState()) {

    /**
     * Holds the selector that maps a chosen video quality option to a StreamProfile in the
     * OnClickVideoQualityDialogConfirm branch. Because it is lateinit, reading it before it has
     * been assigned throws instead of returning null.
     */
    @Inject
    lateinit var streamProfileProvider: VideoQualitySelector

    /**
     * Forwards every item of the given intent flow to action, one at a time, for as long as the
     * collecting coroutine is running. Each forwarded intent is then handled exactly as if action
     * had been called directly.
     */
    private fun collectLiveStream(stream: Flow<BroadcastIntent>) {
        launchInViewModelScope {
            stream.collect { action(it) }
        }
    }

    /**
     * All handling happens in the block passed to launchInViewModelScope. Each
     * return@launchInViewModelScope below ends only that block for the current intent, so no state
     * change or effect after it runs.
     */
    fun action(action: BroadcastIntent) {
        launchInViewModelScope {
            when (action) {
                is BroadcastIntent.OnLaunch -> {
                    // The stored room id is compared with the incoming one by ==, so a repeated
                    // OnLaunch for an equal id pair does nothing.
                    val current = state.value.channelAndLiveRoomId
                    // The same room is already launched.
                    if (current == action.channelAndLiveRoomId) return@launchInViewModelScope
                    // These two calls start as separate child coroutines, so performLaunch does
                    // not wait for initVideoQuality to finish.
                    launch { initVideoQuality() }
                    launch { performLaunch(action.channelAndLiveRoomId, externalReceiver = true) }
                }
                BroadcastIntent.LoadSelectGoodbyeSceneUseCase -> {
                    restoreRecentMessages()
                }
                is BroadcastIntent.OnLiveStateChanged -> {
                    // The room is closed with the id still held in state, before the state update
                    // below records the ENDED value.
                    if (action.liveState == LiveState.ENDED) {
                        closeLiveUseCase(CloseLiveParam(state.value.channelAndLiveRoomId))
                    }
                    val prev = state.value
                    // For ENDED, the view type becomes ENDED and the will-end view is hidden.
                    // Buffering survives only for ONGOING or DISCONNECTED and is cleared for every
                    // other state; for example, ENDED gives buffering = false.
                    state.update {
                        prev.copy(
                            liveState = action.liveState,
                            viewType = if (action.liveState == LiveState.ENDED) BroadcastState.ViewType.ENDED else prev.viewType,
                            showWillEndView = if (action.liveState == LiveState.ENDED) false else prev.showWillEndView,
                            buffering = if (action.liveState == LiveState.ONGOING || action.liveState == LiveState.DISCONNECTED) prev.buffering else false,
                        )
                    }
                }
                BroadcastIntent.CancelledResult -> {
                    publishBroadcast(PublishType.RESUME)
                }
                BroadcastIntent.WxPayParams -> {
                    publishBroadcast(PublishType.START)
                }
                BroadcastIntent.ChatMessageComposables -> {
                    emitEffect(BroadcastEffect.ParticipantLimitDialogRequest)
                }
                BroadcastIntent.PickResult -> handleClose()
                BroadcastIntent.OnClickAudio -> {
                    reduceState(ChangeAudioOption)
                }
                BroadcastIntent.EditBirthdayState -> {
                    reduceState(ChangeCameraOption)
                }
                BroadcastIntent.AlreadySubscribedResult -> {
                    val cur = state.value
                    // The use case is asked for the opposite of isFreezeOn as read before
                    // reduceState(ChangeFreeze) runs. The request therefore carries the value the
                    // flag is expected to take next.
                    freezeChatUseCase(FreezeChatParam(cur.channelAndLiveRoomId, !cur.isFreezeOn))
                    reduceState(ChangeFreeze)
                }
                BroadcastIntent.BottomSheetRequest -> {
                    emitEffect(BroadcastEffect.InAppBrowserAction)
                }
                BroadcastIntent.ActivityRefEffect -> {
                    reduceState(ChangeCameraFacing)
                }
                BroadcastIntent.DialogRequestInfo -> {
                    reduceState(HideWillEnd)
                }
                BroadcastIntent.DialogRequestClosed -> {
                    // The close request uses the current room id, and only after it returns is
                    // ExpectedlyEnded reduced into state.
                    closeLiveUseCase(CloseLiveParam(state.value.channelAndLiveRoomId))
                    reduceState(ExpectedlyEnded)
                }
                is BroadcastIntent.OnLongClickMessage -> {
                    val current = state.value
                    // The long-pressed message is saved before the sheet is requested. The copy,
                    // ban, delete, mute and report branches later read it from state.
                    state.update { current.copy(selectedMessage = action.message) }
                    emitEffect(BroadcastEffect.MessageManageSheetRequest)
                }
                BroadcastIntent.BatchTranslateParam -> {
                    emitEffect(BroadcastEffect.HideMessageManageSheet)
                }
                BroadcastIntent.AppComponent -> {
                    emitEffect(BroadcastEffect.HideMessageManageSheet)
                    emitEffect(BroadcastEffect.ReportDialogRequest)
                }
                BroadcastIntent.ChatMessageState -> {
                    val selected = state.value.selectedMessage
                    // With no selected message, no CopyMessage is emitted, but the sheet is still
                    // hidden and the focus sheet still requested.
                    if (selected != null) {
                        emitEffect(BroadcastEffect.CopyMessage(text = selected.content))
                    }
                    emitEffect(BroadcastEffect.HideMessageManageSheet)
                    emitEffect(BroadcastEffect.FocusSheetRequest)
                }
                BroadcastIntent.ComposableLifecycleHandler -> {
                    emitEffect(BroadcastEffect.HideMessageManageSheet)
                    emitEffect(BroadcastEffect.ComposableLifecycleHandlerEffect)
                }
                BroadcastIntent.ChatLocals -> {
                    emitEffect(BroadcastEffect.HideMessageManageSheet)
                    emitEffect(BroadcastEffect.ChatLocalsEffect)
                }
                BroadcastIntent.ResultListener -> {
                    emitEffect(BroadcastEffect.HideMessageManageSheet)
                    emitEffect(BroadcastEffect.ResultListenerEffect)
                }
                BroadcastIntent.BaseViewModel -> {
                    val current = state.value
                    val message = current.selectedMessage
                    // With no selected message, orEmpty turns both the user id and the content
                    // into empty strings. The ban call and its completion effect still run in that
                    // case.
                    val targetUid = message?.userId.orEmpty()
                    val nickname = message?.content.orEmpty()
                    banUserUseCase(BanUserParam(current.channelAndLiveRoomId, targetUid, nickname))
                    emitEffect(BroadcastEffect.BanUserCompleted)
                }
                BroadcastIntent.CallbackHolder -> {
                    val current = state.value
                    // Without a selected message this branch ends here, so neither the use case
                    // nor DeleteMessageCompleted happens. The mute and report branches below
                    // follow the same rule.
                    val msg = current.selectedMessage ?: return@launchInViewModelScope
                    deleteMessageUseCase(ChannelMessageParam(msg.messageId, current.channelAndLiveRoomId))
                    emitEffect(BroadcastEffect.DeleteMessageCompleted)
                }
                BroadcastIntent.OnClickMuteUser -> {
                    val current = state.value
                    val msg = current.selectedMessage ?: return@launchInViewModelScope
                    muteUserUseCase(MuteUserParam(msg.userId, current.channelAndLiveRoomId))
                    emitEffect(BroadcastEffect.MuteUserCompleted)
                }
                BroadcastIntent.OnClickReportUser -> {
                    val current = state.value
                    val msg = current.selectedMessage ?: return@launchInViewModelScope
                    reportUserUseCase(
                        ReportUserParam(current.channelAndLiveRoomId, msg.userId, msg.content, msg.createdAt)
                    )
                    emitEffect(BroadcastEffect.ReportUserCompleted)
                }
                is BroadcastIntent.OnClickChatSizeDialogConfirm -> {
                    val current = state.value
                    state.update { current.copy(chatViewSize = action.chatViewSize) }
                }
                BroadcastIntent.OnClickChatSizeSetting -> {
                    emitEffect(BroadcastEffect.SettingSheetRequest)
                    emitEffect(BroadcastEffect.ChatSizeDialogRequest)
                }
                BroadcastIntent.MediaRequest -> {
                    emitEffect(BroadcastEffect.SettingSheetRequest)
                }
                is BroadcastIntent.OnClickSendMessage -> {
                    // Both outcomes clear the input first. Only a SendMessageSuccess carries a
                    // message to pass to ChatMessageReducer, and its effect differs from the
                    // failure effect.
                    when (val result = sendUserMessageUseCase(SendMessageToLiveParam(action.content, state.value.channelAndLiveRoomId))) {
                        SendMessageFailure -> {
                            reduceState(ClearInputMessage)
                            emitEffect(BroadcastEffect.SendMessageFailed)
                        }
                        is SendMessageSuccess -> {
                            reduceState(ClearInputMessage)
                            // The sent message is added to the local chat list.
                            val current = state.value
                            // The reducer is built from the returned message and then invoked with
                            // the state read just before. The same build-then-invoke pattern is
                            // used for BroadcastInfoReducer and RemoveMessageReducer below.
                            state.update { ChatMessageReducer(result.message)(current) }
                            emitEffect(BroadcastEffect.SendMessageSucceeded)
                        }
                    }
                }
                is BroadcastIntent.OnBroadcastInfoChanged -> {
                    val current = state.value
                    state.update { BroadcastInfoReducer(action.info)(current) }
                }
                is BroadcastIntent.OnMessageReceived -> {
                    val current = state.value
                    state.update { ChatMessageReducer(action.message)(current) }
                }
                is BroadcastIntent.OnMessageDeleted -> {
                    val messageId = action.messageId
                    val current = state.value
                    state.update { RemoveMessageReducer(messageId)(current) }
                }
                is BroadcastIntent.OnLikedChanged -> {
                    val current = state.value
                    state.update {
                        // withLiked receives the current liveMeta and the new count, and its
                        // result replaces liveMeta.
                        current.copy(liveMeta = withLiked(current.liveMeta, action.count))
                    }
                }
                BroadcastIntent.MessageStyle -> {
                    reduceState(ChangeChatVisibility)
                }
                is BroadcastIntent.OnClickVideoQualityDialogConfirm -> {
                    val cur = state.value
                    // The profile is derived from the chosen option before the update. Option and
                    // profile are then written in one copy, so state never holds one without the
                    // other.
                    val newProfile: StreamProfile = streamProfileProvider.select(action.videoQualityOption)
                    state.update {
                        cur.copy(videoQualityOption = action.videoQualityOption, streamProfile = newProfile)
                    }
                }
                BroadcastIntent.OnClickVideoQualitySetting -> {
                    emitEffect(BroadcastEffect.SettingSheetRequest)
                    emitEffect(BroadcastEffect.VideoQualityDialogRequest)
                }
                is BroadcastIntent.OnScrollChanged -> {
                    val current = state.value
                    state.update { current.copy(isScrollAtBottom = !action.canAutoScrollBottom) }
                }
                BroadcastIntent.BanUserUseCase -> {
                    // When the second part of the room id pair is empty, no reconnect is
                    // attempted. Otherwise performReconnect gets 0L here, while StartReconnection
                    // passes 10_000L.
                    if (state.value.channelAndLiveRoomId.second.isEmpty()) return@launchInViewModelScope
                    performReconnect(0L)
                }
                BroadcastIntent.ActivateAutoRenewalParam -> {
                    reduceState(ToBackground)
                    emitEffect(BroadcastEffect.BackgroundEntered)
                }
                BroadcastIntent.OnEnterPip -> {
                    // Picture-in-picture is only entered while on air.
                    if (state.value.viewType != BroadcastState.ViewType.ON_AIR) return@launchInViewModelScope
                    reduceState(EnterPip)
                    emitEffect(BroadcastEffect.PipRequest())
                }
                BroadcastIntent.ErrorSignals -> {
                    // ChangeCameraOption is reduced only when cameraOption.isOn is true. When the
                    // camera option is already off, this intent changes nothing.
                    if (state.value.cameraOption.isOn) {
                        reduceState(ChangeCameraOption)
                    }
                }
                is BroadcastIntent.StartReconnection -> {
                    performReconnect(10_000L)
                }
                BroadcastIntent.UserLevelSwitchMap -> {
                    val cur = state.value
                    // Checks run in priority order. A back block wins over everything, then an
                    // open will-end view is only hidden, and only when neither applies is the
                    // screen closed.
                    if (cur.isBackBlocked) {
                        // Back press is ignored while blocked.
                    } else if (cur.showWillEndView) {
                        reduceState(HideWillEnd)
                    } else {
                        handleClose()
                    }
                }
                BroadcastIntent.EmoticonLambdaContent -> {
                    // Records that the video quality onboarding has been shown, without requesting
                    // any sheet.
                    saveVideoQualityOnboardingShownUseCase(ShownParam())
                }
                BroadcastIntent.ChatMessage -> {
                    // The onboarding sheet request is emitted before the shown flag is saved. The
                    // EmoticonLambdaContent branch saves the same flag without showing anything.
                    emitEffect(BroadcastEffect.OnboardingSheetRequest)
                    saveVideoQualityOnboardingShownUseCase(ShownParam())
                }
            }
        }
    }
}
