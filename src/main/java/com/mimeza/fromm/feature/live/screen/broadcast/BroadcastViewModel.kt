/*
 * Drives a host's live broadcast screen in MVI style. Every intent from the screen, its dialogs
 * and sheets passes through action, which launches a coroutine, calls domain use cases, and then
 * either changes BroadcastState through reducers or emits one-shot BroadcastEffects. performLaunch
 * has to succeed first: it stores the channel and room pair, picks the view type, and starts one
 * collector that puts fan chat into state and sends every other stream event back to the screen.
 * publishBroadcast then moves the view to ON_AIR, and both performReconnect and
 * restoreRecentMessages do nothing until then. What closing does depends on the view type at that
 * moment.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.domain.live.models.PublishType
import com.mimeza.fromm.domain.live.models.VideoQualityOption
import com.mimeza.fromm.domain.live.usecases.BanUserParam
import com.mimeza.fromm.domain.live.usecases.BanUserUseCase
import com.mimeza.fromm.domain.live.usecases.CloseLiveParam
import com.mimeza.fromm.domain.live.usecases.CloseLiveUseCase
import com.mimeza.fromm.domain.live.usecases.ConnectionLost
import com.mimeza.fromm.domain.live.usecases.DelayParam
import com.mimeza.fromm.domain.live.usecases.ChannelMessageParam
import com.mimeza.fromm.domain.live.usecases.DeleteMessageUseCase
import com.mimeza.fromm.domain.live.usecases.ExitLiveRoomUseCase
import com.mimeza.fromm.domain.live.usecases.FreezeChatUseCase
import com.mimeza.fromm.domain.live.usecases.GetPreviousMessagesFailure
import com.mimeza.fromm.domain.live.usecases.GetPreviousMessagesUseCase
import com.mimeza.fromm.domain.live.usecases.GetVideoSettingUseCase
import com.mimeza.fromm.domain.live.usecases.LiveChatParam
import com.mimeza.fromm.domain.live.usecases.InitializeBroadcastUseCase
import com.mimeza.fromm.domain.live.usecases.FreezeChatParam
import com.mimeza.fromm.domain.live.usecases.JoinLiveFailure
import com.mimeza.fromm.domain.live.usecases.JoinLiveSuccess
import com.mimeza.fromm.domain.live.usecases.LiveRoomMissing
import com.mimeza.fromm.domain.live.usecases.LiveRoomSuccess
import com.mimeza.fromm.domain.live.usecases.LiveStateSuccess
import com.mimeza.fromm.domain.live.usecases.MessagesSuccess
import com.mimeza.fromm.domain.live.usecases.MuteUserParam
import com.mimeza.fromm.domain.live.usecases.MuteUserUseCase
import com.mimeza.fromm.domain.live.usecases.ObserveLiveStreamUseCase
import com.mimeza.fromm.domain.live.usecases.PublishBroadcastUseCase
import com.mimeza.fromm.domain.live.usecases.PublishFailure
import com.mimeza.fromm.domain.live.usecases.ReconnectBroadcastUseCase
import com.mimeza.fromm.domain.live.usecases.ReportUserParam
import com.mimeza.fromm.domain.live.usecases.ReportUserUseCase
import com.mimeza.fromm.domain.live.usecases.SaveVideoQualityOnboardingShownUseCase
import com.mimeza.fromm.domain.live.usecases.SendMessageFromHostUseCase
import com.mimeza.fromm.domain.live.usecases.SendMessageFailure
import com.mimeza.fromm.domain.live.usecases.SendMessageSuccess
import com.mimeza.fromm.domain.live.usecases.SendMessageToLiveParam
import com.mimeza.fromm.domain.live.usecases.ShownParam
import com.mimeza.fromm.domain.live.usecases.StartPublishParam
import com.mimeza.fromm.domain.live.usecases.TimeRangeParam
import com.mimeza.fromm.domain.live.usecases.UpdateLiveStateUseCase
import com.mimeza.fromm.feature.live.component.ChatViewSize
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.room.model.Chat
import live.room.model.StateEvent
import live.room.model.DeletedEvent
import live.room.model.BroadcastRoom
import live.room.model.Host
import live.room.model.LiveMeta
import live.room.model.MediaOption
import live.room.model.RoomInfo
import live.room.model.StreamProfile
import live.room.model.VideoQualitySelector
import java.util.Date

/**
 * The initial state has an empty channel and room pair, so restoreRecentMessages and the resume
 * reconnect return early until performLaunch stores a room. Its view type is NONE, so a close
 * before launch simply finishes the screen.
 */
@HiltViewModel
class BroadcastViewModel @Inject constructor(
    private val initializeBroadcastUseCase: InitializeBroadcastUseCase,
    private val observeLiveStreamUseCase: ObserveLiveStreamUseCase,
    private val publishBroadcastUseCase: PublishBroadcastUseCase,
    private val closeLiveUseCase: CloseLiveUseCase,
    private val sendMessageFromHostUseCase: SendMessageFromHostUseCase,
    private val reportUserUseCase: ReportUserUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val banUserUseCase: BanUserUseCase,
    private val freezeChatUseCase: FreezeChatUseCase,
    private val reconnectBroadcastUseCase: ReconnectBroadcastUseCase,
    private val getPreviousMessagesUseCase: GetPreviousMessagesUseCase,
    private val muteUserUseCase: MuteUserUseCase,
    private val updateLiveStateUseCase: UpdateLiveStateUseCase,
    private val exitLiveRoomUseCase: ExitLiveRoomUseCase,
    private val getVideoSettingUseCase: GetVideoSettingUseCase,
    private val saveVideoQualityOnboardingShownUseCase: SaveVideoQualityOnboardingShownUseCase
) : BaseViewModel<BroadcastState, BroadcastIntent, BroadcastEffect>(
    initialState = BroadcastState(
        Pair("", ""),
        BroadcastRoom(Host("", "", ""), RoomInfo("", "", Date(), emptyList(), ""), ""),
        LiveMeta("", 0, 0),
        MediaOption(true, true, true),
        LiveState.STANDBY,
        PublishType.START,
        BroadcastState.ViewType.NONE,
        null,
        ChatViewSize.MEDIUM,
        false,
        false,
        false,
        false,
        Triple("", 0, 0),
        true,
        emptyList(),
        false,
        VideoQualityOption.DEFAULT,
        StreamProfile(720, 30, 60, 3000000)
    )
) {

    // Assigned only inside initVideoQuality, which reads it straight after assigning it. Any other
    // read before that call would throw, because the property is lateinit.
    private lateinit var videoQualitySelector: VideoQualitySelector

    // The collector of the current room's live stream.
    private var liveStreamJob: Job? = null

    // Field-injected selector used only when the video quality dialog is confirmed. The profile
    // chosen at startup comes instead from the selector that the video setting returns.
    @Inject
    lateinit var streamProfileProvider: VideoQualitySelector

    // Casts to BroadcastIntent, so an MviAction of any other type throws a ClassCastException here
    // instead of being ignored.
    override fun handleIntent(action: MviAction) = this.action(action as BroadcastIntent)

    /** An intent of the screen's senders (InitEventSender, IntentSender). */
    operator fun invoke(intent: BroadcastIntent) = action(intent)

    /** An intent of a dialog's button (handleBroadcastCommand). */
    fun sendIntent(intent: BroadcastIntent) = action(intent)

    // Every throwable that reaches this hook becomes the same generic error effect, and the
    // throwable itself is not kept or shown.
    override suspend fun handleException(throwable: Throwable) {
        emitEffect(BroadcastEffect.ShowErrorEffect)
    }

    // Each call starts its own coroutine on the base dispatcher. Two intents sent close together
    // can therefore interleave at their suspending use case calls, and neither waits for the other
    // to finish.
    override fun action(action: BroadcastIntent) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is BroadcastIntent.Initialize -> {
                    performLaunch(action.channelAndLiveRoomId, action.usingCache)
                }

                is BroadcastIntent.StartClicked -> {
                    publishBroadcast(PublishType.START)
                }

                is BroadcastIntent.ResumeClicked -> {
                    publishBroadcast(PublishType.RESUME)
                }

                is BroadcastIntent.Stop -> {
                    // Ends the view as expected without calling closeLiveUseCase, unlike the
                    // ON_AIR branch of handleClose.
                    reduceState(ExpectedlyEnded.instance)
                }

                is BroadcastIntent.CloseClicked -> {
                    handleClose()
                }

                is BroadcastIntent.SwitchToFrontCamera -> {
                }

                BroadcastIntent.SwitchToBackCamera -> {
                }

                BroadcastIntent.EndClicked -> {
                    emitEffect(BroadcastEffect.Finish)
                }

                is BroadcastIntent.UpdateViewType -> {
                    // The dialog is dismissed only after the new view type is stored, so the
                    // screen redraws underneath with the chosen view.
                    reduceState { it.copy(viewType = action.viewType) }
                    emitEffect(BroadcastEffect.DismissDialog)
                }

                BroadcastIntent.CancelEnding -> {
                    // Hiding the will-end view and asking the screen to reconnect go together. The
                    // screen answers the Reconnect effect, and performReconnect only proceeds
                    // while the view is ON_AIR.
                    reduceState(HideWillEnd.instance)
                    emitEffect(Reconnect())
                }

                BroadcastIntent.MuteClicked -> {
                    reduceState(StateReducer.Mute)
                }

                BroadcastIntent.UnMuteClicked -> {
                    reduceState(StateReducer.UnMute)
                }

                is BroadcastIntent.ReportClicked -> {
                    // The room is identified by the whole channel and room pair. The success toast
                    // is emitted after the use case returns and does not check its result.
                    val roomId = state.value.channelAndLiveRoomId
                    reportUserUseCase(ReportUserParam(roomId, action.message.userId, action.message.content, action.message.createdAt))
                        .also { emitEffect(BroadcastEffect.ShowToast("신고가 접수되었습니다")) }
                }

                is BroadcastIntent.DeleteMessageClicked -> {
                    val roomId = state.value.channelAndLiveRoomId
                    val targetId = action.message.userId.ifEmpty { action.message.content.take(20) }
                    val isHost = true
                    // Deletion is keyed by messageId within the current room. The toast follows
                    // any normal return of the use case.
                    deleteMessageUseCase(ChannelMessageParam(action.message.messageId, roomId))
                        .also { emitEffect(BroadcastEffect.ShowToast("메시지가 삭제되었습니다")) }
                }

                is BroadcastIntent.BanUserClicked -> {
                    val roomId = state.value.channelAndLiveRoomId
                    // The ban carries the message's content as its last field alongside the user
                    // id, and the toast does not depend on the result.
                    banUserUseCase(BanUserParam(roomId, action.message.userId, action.message.content))
                        .also { emitEffect(BroadcastEffect.ShowToast("유저가 차단되었습니다")) }
                }

                BroadcastIntent.ChatBlockClicked -> {
                    // Toggles the freeze by asking the server for the opposite of the current
                    // flag, then flips the local flag with ChangeFreeze. For example, when
                    // isFreezeOn is false, the request sends true and the state becomes true.
                    freezeChatUseCase.freezeChat(FreezeChatParam(state.value.channelAndLiveRoomId, !state.value.isFreezeOn))
                        .also { reduceState(ChangeFreeze.instance) }
                }

                BroadcastIntent.HideBuffering -> {
                    reduceState(HideBuffering.instance)
                }

                is BroadcastIntent.Reconnect -> {
                    performReconnect(action.delayTime)
                }

                BroadcastIntent.Close -> {
                    // The navigation result is set to true before handleClose runs, so the result
                    // is already set by the time a Finish effect from handleClose arrives.
                    reduceState(HideWillEnd.instance)

                    emitEffect(BroadcastEffect.SetNavigationResult(true))
                    handleClose()
                }

                is BroadcastIntent.RestoreRecentMessages -> {
                    restoreRecentMessages()
                }

                is BroadcastIntent.Reload -> {
                    // Shows the loading state, then runs the same launch path as Initialize. This
                    // replaces the stream collector when the launch succeeds.
                    reduceState(StateReducer.ShowLoading)
                    performLaunch(action.channelAndLiveRoomId, action.usingCache)
                }

                is BroadcastIntent.LiveStateChanged -> {
                    // A null state is ignored. A non-null one is applied through LiveStateReducer,
                    // and a toast then shows the enum's name.
                    action.state?.let { liveState ->
                        val reducer = LiveStateReducer(liveState)
                        reduceState { reducer(it) }
                        emitEffect(BroadcastEffect.ShowToast("라이브 상태 변경됨 : ${liveState.name}"))
                    }
                }

                //Event State
                // The participant limit dialog's cancel (handleBroadcastCommand) leaves as this cancel does.
                BroadcastIntent.OnCancelClicked, ParticipantLimitDialogClicked -> {
                    // Finish is emitted before the false navigation result. Both go out from the
                    // same coroutine, in that order.
                    emitEffect(BroadcastEffect.Finish)
                    emitEffect(BroadcastEffect.SetNavigationResult(false))
                }

                is BroadcastIntent.InitVideoQuality -> {
                    initVideoQuality()
                }

                is BroadcastIntent.SaveVideoQualityOnboardingShown -> {
                    saveVideoQualityOnboardingShownUseCase(ShownParam())
                }

                // Merged from BroadcastViewModelActionLaunch: the intents of the screen's buttons, sheets and dialogs.
                // The screen starting again (InitEventSender) restores what came while it was away.
                BroadcastIntent.LoadSelectGoodbyeSceneUseCase, OnScreenStart -> restoreRecentMessages()
                // These four intents reuse existing paths: resume publishing, start publishing,
                // request the participant limit dialog, and the close logic that depends on the
                // view type.
                BroadcastIntent.CancelledResult -> publishBroadcast(PublishType.RESUME)
                BroadcastIntent.WxPayParams -> publishBroadcast(PublishType.START)
                BroadcastIntent.ChatMessageComposables -> emitEffect(BroadcastEffect.ParticipantLimitDialogRequest)
                BroadcastIntent.PickResult -> handleClose()
                is OnClickAudio -> reduceState(ChangeAudioOption.instance)
                BroadcastIntent.EditBirthdayState -> reduceState(ChangeCameraOption.instance)
                // Same freeze toggle as ChatBlockClicked. It reads the state once into cur, so
                // both the request and the flip start from one snapshot.
                BroadcastIntent.AlreadySubscribedResult -> {
                    val cur = state.value
                    freezeChatUseCase.freezeChat(FreezeChatParam(cur.channelAndLiveRoomId, !cur.isFreezeOn))
                    reduceState(ChangeFreeze.instance)
                }
                BroadcastIntent.BottomSheetRequest -> emitEffect(BroadcastEffect.InAppBrowserAction)
                BroadcastIntent.ActivityRefEffect -> reduceState(ChangeCameraFacing.instance)
                BroadcastIntent.DialogRequestInfo -> reduceState(HideWillEnd.instance)
                // Closes the live on the server before marking the view as expectedly ended.
                BroadcastIntent.DialogRequestClosed -> {
                    closeLiveUseCase(CloseLiveParam(state.value.channelAndLiveRoomId))
                    reduceState(ExpectedlyEnded.instance)
                }
                BroadcastIntent.BatchTranslateParam -> emitEffect(BroadcastEffect.HideMessageManageSheet)
                BroadcastIntent.AppComponent -> {
                    emitEffect(BroadcastEffect.HideMessageManageSheet)
                    emitEffect(BroadcastEffect.ReportDialogRequest)
                }
                BroadcastIntent.ChatMessageState -> {
                    // A message is copied only if one was selected by a long click. The sheet is
                    // hidden and focus is requested in both cases.
                    val selected = state.value.selectedMessage
                    if (selected != null) {
                        emitEffect(CopyMessage(selected.content))
                    }
                    emitEffect(BroadcastEffect.HideMessageManageSheet)
                    emitEffect(BroadcastEffect.FocusSheetRequest)
                }
                // Each of these three intents hides the message sheet before emitting its own
                // follow-up effect, so the sheet is gone when the follow-up runs.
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
                // Bans the user of the selected message. If no message is selected, it still calls
                // the use case with an empty user id and nickname, and it still emits
                // BanUserCompleted.
                BroadcastIntent.BaseViewModel -> {
                    val current = state.value
                    val message = current.selectedMessage
                    val targetUid = message?.userId.orEmpty()
                    val nickname = message?.content.orEmpty()
                    banUserUseCase(BanUserParam(current.channelAndLiveRoomId, targetUid, nickname))
                    emitEffect(BroadcastEffect.BanUserCompleted)
                }
                BroadcastIntent.CallbackHolder -> {
                    val current = state.value
                    // return@launch ends only this intent's coroutine. With no selected message,
                    // nothing is deleted and no completion effect is sent.
                    val msg = current.selectedMessage ?: return@launch
                    deleteMessageUseCase(ChannelMessageParam(msg.messageId, current.channelAndLiveRoomId))
                    emitEffect(BroadcastEffect.DeleteMessageCompleted)
                }
                BroadcastIntent.OnClickReportUser -> {
                    val current = state.value
                    val msg = current.selectedMessage ?: return@launch
                    // Reports the selected message's user, content and creation time. It returns
                    // early with no effect when nothing is selected.
                    reportUserUseCase(
                        ReportUserParam(current.channelAndLiveRoomId, msg.userId, msg.content, msg.createdAt)
                    )
                    emitEffect(BroadcastEffect.ReportUserCompleted)
                }
                BroadcastIntent.OnClickChatSizeSetting -> {
                    // The settings sheet request goes out first, then the specific dialog request.
                    // The screen receives them in that order.
                    emitEffect(BroadcastEffect.SettingSheetRequest)
                    emitEffect(BroadcastEffect.ChatSizeDialogRequest)
                }
                BroadcastIntent.MediaRequest -> emitEffect(BroadcastEffect.SettingSheetRequest)
                BroadcastIntent.MessageStyle -> reduceState(ChangeChatVisibility.instance)
                BroadcastIntent.OnClickVideoQualitySetting -> {
                    emitEffect(BroadcastEffect.SettingSheetRequest)
                    emitEffect(BroadcastEffect.VideoQualityDialogRequest)
                }
                // Reconnects with no delay, but only once a room id is stored. performReconnect
                // then also requires the ON_AIR view.
                BroadcastIntent.BanUserUseCase, BroadcastEvent.Resume -> {
                    if (state.value.channelAndLiveRoomId.second.isEmpty()) return@launch
                    performReconnect(0L)
                }
                BroadcastIntent.ActivateAutoRenewalParam, BroadcastEvent.Pause -> {
                    // Background state is reduced before the effect, so the screen sees the
                    // reduced state when it handles BackgroundEntered.
                    reduceState(ToBackground.instance)
                    emitEffect(BroadcastEffect.BackgroundEntered)
                }
                BroadcastIntent.ErrorSignals -> {
                    // The guard applies ChangeCameraOption only while cameraOn is true, so a
                    // signal that arrives while the camera is off changes nothing.
                    if (state.value.mediaOption.cameraOn) {
                        reduceState(ChangeCameraOption.instance)
                    }
                }
                // Both intents record that the video quality onboarding was shown. ChatMessage
                // also asks the screen to show the onboarding sheet first.
                BroadcastIntent.EmoticonLambdaContent -> saveVideoQualityOnboardingShownUseCase(ShownParam())
                BroadcastIntent.ChatMessage -> {
                    emitEffect(BroadcastEffect.OnboardingSheetRequest)
                    saveVideoQualityOnboardingShownUseCase(ShownParam())
                }
                // Merged from BroadcastViewModelActionLaunch: the intents the screen sends.
                is OnLaunch -> {
                    // Compares the whole pair. performLaunch stores the pair only on success, and
                    // stores the room id returned by the server, so a repeat launch sent before
                    // success, or for a room whose id comes back different, runs again.
                    val current = state.value.channelAndLiveRoomId
                    // The same room is already launched.
                    if (current == action.channelAndLiveRoomId) return@launch
                    // Two child coroutines run side by side, so quality setup and room launch do
                    // not wait for each other. The parent coroutine completes only after both have
                    // finished.
                    launch { initVideoQuality() }
                    launch { performLaunch(action.channelAndLiveRoomId, usingCache = true) }
                }
                is OnLiveStateChanged -> {
                    if (action.liveState == LiveState.ENDED) {
                        // Only ENDED closes the live on the server, and that happens before the
                        // state is updated.
                        closeLiveUseCase(CloseLiveParam(state.value.channelAndLiveRoomId))
                    }
                    // ENDED switches the view to ENDED and hides the will-end view. Buffering is
                    // kept only for ONGOING or DISCONNECTED and cleared for any other state.
                    state.update { prev ->
                        prev.copy(
                            liveState = action.liveState,
                            viewType = if (action.liveState == LiveState.ENDED) BroadcastState.ViewType.ENDED else prev.viewType,
                            showWillEndView = if (action.liveState == LiveState.ENDED) false else prev.showWillEndView,
                            buffering = if (action.liveState == LiveState.ONGOING || action.liveState == LiveState.DISCONNECTED) prev.buffering else false,
                        )
                    }
                }
                is OnLongClickMessage -> {
                    // The selected message is the target that the sheet's later actions read:
                    // copy, ban, delete, report and mute.
                    state.update { it.copy(selectedMessage = action.message) }
                    emitEffect(BroadcastEffect.MessageManageSheetRequest)
                }
                BroadcastIntent.OnClickMuteUser -> {
                    val current = state.value
                    val msg = current.selectedMessage ?: return@launch
                    // Mute takes the user id and the room pair. It returns early with no effect
                    // when no message is selected.
                    muteUserUseCase(MuteUserParam(msg.userId, current.channelAndLiveRoomId))
                    emitEffect(BroadcastEffect.MuteUserCompleted)
                }
                is OnInputMessageChanged -> state.update { it.copy(inputTextAndCursor = action.inputTextAndCursor) }
                is OnClickSendMessage -> {
                    // The input is cleared whatever the outcome. Only a SendMessageSuccess appends
                    // the sent message locally, which is why the stream collector skips the host's
                    // own chat.
                    when (val result = sendMessageFromHostUseCase.sendMessageFromHost(SendMessageToLiveParam(action.content, state.value.channelAndLiveRoomId))) {
                        is SendMessageSuccess -> {
                            reduceState(ClearInputMessage.instance)
                            // The sent message is added to the local chat list.
                            reduceState { AppendMessageReducer(result.message)(it) }
                            emitEffect(BroadcastEffect.SendMessageSucceeded)
                        }
                        else -> {
                            reduceState(ClearInputMessage.instance)
                            emitEffect(BroadcastEffect.SendMessageFailed)
                        }
                    }
                }
                is OnMessageReceived -> reduceState { AppendMessageReducer(action.message)(it) }
                is OnScrollChanged -> {
                    state.update { it.copy(isScrollAtBottom = !action.canAutoScrollBottom) }
                }
                is StartReconnection -> {
                    // Uses a 10,000 ms delay passed to the reconnect use case, unlike the resume
                    // path, which passes 0.
                    performReconnect(10_000L)
                }
                is OnClickChatSizeDialogConfirm -> {
                    state.update { it.copy(chatViewSize = action.chatViewSize) }
                }
                is OnClickVideoQualityDialogConfirm -> {
                    // Both the option and its resolved profile are stored together, so
                    // publishBroadcast always sends a matching pair.
                    val newProfile: StreamProfile = streamProfileProvider.select(action.videoQualityOption)
                    state.update {
                        it.copy(videoQualityOption = action.videoQualityOption, streamProfile = newProfile)
                    }
                }
                is OnMessageDeleted -> {
                    val messageId = action.messageId
                    // Removal is by message id through RemoveMessageReducer.
                    reduceState(RemoveMessageReducer(messageId))
                }
                is OnLikedChanged -> {
                    state.update {
                        // The like count is updated through withLiked on the current meta, leaving
                        // the other meta fields to that method.
                        it.copy(liveMeta = it.liveMeta.withLiked(action.count))
                    }
                }
            }
        }
    }

    /** The video quality dialog's choice (BroadcastOverlayContent.Video). */
    fun confirmVideoQuality(option: VideoQualityOption) = action(OnClickVideoQualityDialogConfirm(option))

    /** The chat size dialog's choice (BroadcastOverlayContent.Chat). */
    fun confirmChatSize(size: ChatViewSize) = action(OnClickChatSizeDialogConfirm(size))

    private fun collectLiveStream(stream: Flow<BroadcastIntent>) {
        launchInViewModelScope {
            stream.collect { action(it) }
        }
    }

    // Reads the view type once. START and NONE just finish the screen. ON_AIR closes the live and
    // marks it ended. CONTINUE shows the will-end view instead of closing. ENDED leaves the room
    // on the server before finishing.
    private suspend fun handleClose() {
        val state = state.value
        when (state.viewType) {
            BroadcastState.ViewType.START -> emitEffect(BroadcastEffect.Finish)
            BroadcastState.ViewType.ON_AIR -> {
                closeLiveUseCase(CloseLiveParam(state.channelAndLiveRoomId))
                reduceState(ExpectedlyEnded.instance)
            }

            BroadcastState.ViewType.NONE -> emitEffect(BroadcastEffect.Finish)
            BroadcastState.ViewType.CONTINUE -> reduceState(ShowWillEnd.instance)
            BroadcastState.ViewType.ENDED -> {
                exitLiveRoomUseCase.exitLiveRoom()
                emitEffect(BroadcastEffect.Finish)
            }
        }
    }

    // Reads the saved option and its selector from the video setting, then resolves the stream
    // profile. For example, a saved option gives the profile that setting.streamProfileProvider
    // returns for it, and option and profile are stored in one reduce.
    private suspend fun initVideoQuality() {
        val setting = getVideoSettingUseCase()
        val videoQualityOption = setting.videoQualityOption
        videoQualitySelector = setting.streamProfileProvider
        val streamProfile = videoQualitySelector.select(videoQualityOption)
        reduceState { it.copy(videoQualityOption = videoQualityOption, streamProfile = streamProfile) }
    }

    // Does nothing unless the view is ON_AIR. It refreshes the live state first, and only then
    // decides whether to reconnect, relaunch or close. delayTime reaches the reconnect use case
    // only.
    private suspend fun performReconnect(delayTime: Long) {
        // Retries the broadcast connection; on failure asks the screen to reconnect again
        suspend fun reconnectBroadcast() {
            // A failed reconnect does not loop here. It emits Reconnect so that the screen can
            // trigger another attempt.
            val result = reconnectBroadcastUseCase(DelayParam(delayTime))
            if (result.success) {
                reduceState(HideBuffering.instance)
            } else {
                emitEffect(Reconnect())
            }
        }

        // A single snapshot supplies the view check and the room pair for any relaunch or close,
        // even if state changes while the use case is suspended.
        val state = state.value
        if (state.viewType != BroadcastState.ViewType.ON_AIR) return

        updateLiveStateUseCase().also { result ->
            when (result) {
                // The room is gone from the live state lookup, so the launch runs again without
                // the cache, using the snapshot's pair.
                LiveRoomMissing -> performLaunch(state.channelAndLiveRoomId, false)

                is LiveStateSuccess -> {
                    val liveState = result.liveState
                    // Same rules as OnLiveStateChanged. For example, DISCONNECTED keeps buffering
                    // as it was, while STANDBY clears it.
                    reduceState {
                        it.copy(
                            liveState = liveState,
                            viewType = if (liveState == LiveState.ENDED) {
                                BroadcastState.ViewType.ENDED
                            } else it.viewType,
                            showWillEndView = if (liveState == LiveState.ENDED) {
                                false
                            } else it.showWillEndView,
                            buffering = when (liveState) {
                                LiveState.ONGOING, LiveState.DISCONNECTED -> it.buffering
                                else -> false
                            }
                        )
                    }

                    // Only ONGOING and DISCONNECTED reconnect. ENDED closes the live and ends the
                    // view, and any other state just keeps the updated state.
                    when (liveState) {
                        LiveState.ONGOING, LiveState.DISCONNECTED -> reconnectBroadcast()
                        LiveState.ENDED -> {
                            closeLiveUseCase(CloseLiveParam(state.channelAndLiveRoomId))
                            reduceState(ExpectedlyEnded.instance)
                        }
                        else -> Unit
                    }
                }

                // A lost connection skips the state update and goes straight to a reconnect
                // attempt.
                ConnectionLost -> reconnectBroadcast()
            }
        }
    }

    private suspend fun performLaunch(channelAndLiveRoomId: Pair<String, String>, usingCache: Boolean) {
        // The cache flag is passed through. OnLaunch uses true and the missing-room relaunch uses
        // false, while Initialize and Reload use the flag they were sent with.
        initializeBroadcastUseCase(
            LiveChatParam(
                channelId = channelAndLiveRoomId.first,
                liveRoomId = channelAndLiveRoomId.second,
                usingCache = usingCache
            )
        ).also { event ->
            when (event) {
                // A failed join marks the view as unexpectedly ended and shows the generic error.
                // No collector is started, and the stored room pair is left unchanged.
                JoinLiveFailure -> {
                    reduceState(UnExpectedEnded.instance)
                    emitEffect(BroadcastEffect.ShowErrorEffect)
                }

                is LiveRoomSuccess -> {
                    val room = event.liveRoom
                    val liveState = event.liveState

                    // The stored pair keeps the caller's channel but takes the room id from the
                    // returned room. The publish type and the view type follow from streamUrl and
                    // the live state.
                    reduceState {
                        it.copy(
                            channelAndLiveRoomId = channelAndLiveRoomId.first to room.roomInfo.roomId,
                            liveRoom = room,
                            liveMeta = event.liveMeta,
                            liveState = liveState,
                            publishType = if (room.streamUrl.isNotEmpty()) {
                                PublishType.RESUME
                            } else PublishType.START,
                            viewType = when {
                                liveState == LiveState.ENDED -> BroadcastState.ViewType.ENDED
                                room.streamUrl.isNotEmpty() -> BroadcastState.ViewType.CONTINUE
                                else -> BroadcastState.ViewType.START
                            },
                            isFreezeOn = event.isFrozen,
                            buffering = false
                        )
                    }

                    // Collection runs in a separate viewModelScope coroutine, so performLaunch
                    // returns at once while events keep arriving until the next launch replaces
                    // it or the ViewModel scope is cancelled.
                    observeLiveStreamUseCase.observeLiveStream().also {
                        // Cancelling before reassigning keeps at most one collector. Without it, a
                        // Reload would append each fan message once per earlier launch.
                        liveStreamJob?.cancel()
                        liveStreamJob = viewModelScope.launch(dispatcher) {
                            it.liveStream.collect { event ->
                                // A fan's message is appended here, in the order it arrived (the
                                // host's own is appended by its send); every other event goes to
                                // the screen, whose handleBroadcastAction turns it into an intent.
                                if (event !is Chat) emitEffect(ConsumeStream(event))
                                else if (event.message.userId != state.value.liveRoom.host.userId) {
                                    reduceState { AppendMessageReducer(event.message)(it) }
                                }
                            }
                        }
                    }

                    // 비디오 화질 온보딩 표시
                    if (event.showOnboarding) {
                        // Only sent when the join result says so. The effect goes out after the
                        // collector has been started.
                        emitEffect(BroadcastEffect.VideoQualityOnboardingRequest)
                    }
                }
            }
        }
    }

    private suspend fun publishBroadcast(publishType: PublishType) {
        // The snapshot is taken before ConnectingBroadcast, so the publish uses the room pair,
        // quality option and stream profile as they were when the intent arrived.
        val state = state.value

        reduceState(ConnectingBroadcast.instance)

        publishBroadcastUseCase(
            StartPublishParam(
                channelAndLiveRoomId = state.channelAndLiveRoomId,
                type = publishType,
                videoQualityOption = state.videoQualityOption,
                streamProfile = state.streamProfile
            )
        ).also { result ->
            when (result) {
                // A failed publish closes the live on the server, marks the view as unexpectedly
                // ended and shows the generic error, in that order.
                PublishFailure -> {
                    closeLiveUseCase(CloseLiveParam(state.channelAndLiveRoomId))
                    reduceState(UnExpectedEnded.instance)
                    emitEffect(BroadcastEffect.ShowErrorEffect)
                }

                is JoinLiveSuccess -> {
                    // Success stores the returned room and sets ON_AIR, which is the view that
                    // performReconnect and restoreRecentMessages require. It also clears the
                    // spinner and buffering.
                    reduceState {
                        it.copy(
                            liveRoom = result.liveRoom,
                            viewType = BroadcastState.ViewType.ON_AIR,
                            showLoadingSpinner = false,
                            buffering = false
                        )
                    }
                }
            }
        }
    }

    private suspend fun restoreRecentMessages() {
        // Requires both a known channel and the ON_AIR view.
        if (state.value.channelAndLiveRoomId.first.isEmpty()) return

        if (state.value.viewType != BroadcastState.ViewType.ON_AIR) return
        // The first message's createdAt is the time passed to the use case, and an empty list
        // passes 0. For example, a first message at 1000 sends TimeRangeParam(1000), and
        // AppendMessagesReducer gets the same 1000.
        val currentCreatedAt = state.value.messages.firstOrNull()?.createdAt ?: 0L

        getPreviousMessagesUseCase.getPreviousMessages(TimeRangeParam(currentCreatedAt)).also { result ->
            when (result) {
                // A failure is dropped without any effect, so the chat simply keeps what it has.
                GetPreviousMessagesFailure -> Unit
                is MessagesSuccess -> {
                    // The reducer takes an ArrayList, and the result's list is cast to that type
                    // before use.
                    @Suppress("UNCHECKED_CAST")
                    reduceState(AppendMessagesReducer(result.messages as ArrayList<live.room.model.Message>, currentCreatedAt))
                }
            }
        }
    }
}
