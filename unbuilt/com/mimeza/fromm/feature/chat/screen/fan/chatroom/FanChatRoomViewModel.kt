package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import app.analytics.event.ClickSectionViewEmoticonDetail
import app.analytics.event.ClickSubscriptionStatus
import app.analytics.event.CompleteSendMessageFan
import app.analytics.event.ViewFanChatRoom
import app.chat.message.ArtistMessage
import app.chat.message.AudioMessage
import app.chat.message.ChatMessage
import app.chat.message.MentionMessage2
import app.chat.message.SendChatRule
import app.chat.message.TextMessage
import app.chat.message.TextMessage2
import app.chat.message.TranslatedMessage
import app.compose.lambda2.EmoticonAllTab
import app.compose.lambda2.TabOther
import app.compose.lambda2.TabSelected
import app.compose.lambda2.TabType
import app.compose.util.ComposeScreens
import app.emoticon.state.EmoticonState
import app.errors.ChatRoomError
import app.errors.ErrorLogger
import system.DeviceInfoProvider
import chat.ChatMessageItem
import chat.ChatMessageUpdate
import chat.ChatRoomInfo
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.apptheme.FontSize
import app.chat.message.ChatRoomDetail
import app.chat.message.Host
import app.chat.message.MediaProxyInfo
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.ActivateAutoRenewalUseCase
import com.mimeza.fromm.domain.chat.usecases.BatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomAfterParam
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.CheckAutoRenewalUseCase
import com.mimeza.fromm.domain.chat.usecases.CheckChatRoomNoticeVisibleUseCase
import com.mimeza.fromm.domain.chat.usecases.DeleteMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonCancelled
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonResults
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonSuccess
import com.mimeza.fromm.domain.chat.usecases.EmoticonPackParam
import com.mimeza.fromm.domain.chat.usecases.EmoticonResult
import com.mimeza.fromm.domain.chat.usecases.ExitChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomNoticeUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomPromotionChinaUrlUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.GetChatRoomPromotionUrlUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeParam
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonItemsUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMentionOnboardingStatusUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMessagesResult
import com.mimeza.fromm.domain.chat.usecases.GetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.HideMessageParam
import com.mimeza.fromm.domain.chat.usecases.HideMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomCacheParam
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomIdParam
import com.mimeza.fromm.domain.chat.usecases.LoadMessagePageUseCase
import com.mimeza.fromm.domain.chat.usecases.MatchedMessages
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.MessageMeta
import com.mimeza.fromm.domain.chat.usecases.MessageSuccess2
import com.mimeza.fromm.domain.chat.usecases.MessageTranslationParam
import com.mimeza.fromm.domain.chat.usecases.NoSearchResult
import com.mimeza.fromm.domain.chat.usecases.ObserveChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.OpenChatListRequest
import com.mimeza.fromm.domain.chat.usecases.PackIdParam
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveOnboardingShownUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveUnreadMessageCountUseCase
import com.mimeza.fromm.domain.chat.usecases.SearchMessagesParam
import com.mimeza.fromm.domain.chat.usecases.SendArtiMessageParam
import com.mimeza.fromm.domain.chat.usecases.SendFailed
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SendRejected
import com.mimeza.fromm.domain.chat.usecases.SetChatRoomNoticeExpiryTimeUseCase
import com.mimeza.fromm.domain.chat.usecases.SetInAppVideoPlayerUseCase
import com.mimeza.fromm.domain.chat.usecases.SetIsBatchTranslationInfoShownUseCase
import com.mimeza.fromm.domain.chat.usecases.SubmitFeedbackUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageParam
import com.mimeza.fromm.domain.chat.usecases.TranslateMessagesParam
import com.mimeza.fromm.domain.chat.usecases.UpdateBatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateBatchTranslateParam
import com.mimeza.fromm.domain.chat.usecases.UpdateLastJoinedAtUseCase
import com.mimeza.fromm.domain.chat.usecases.UploadChatMediaUseCase
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MentionReducer
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MessageListReducer
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MessageStatusUpdater
import java.util.Date
import java.util.UUID
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.chat.ChatMessageRepository
import javax.inject.Provider

/**
 * Fan chat room screen logic. The constructor takes what SwitchingProvider2 passes (34
 * positional arguments; the three MediaProxyModeUseCase values sit at positions 3, 27 and 33).
 */
class FanChatRoomViewModel(
    private val observeChatRoomUseCase: ObserveChatRoomUseCase,
    private val checkChatRoomNoticeVisibleUseCase: CheckChatRoomNoticeVisibleUseCase,
    private val chatRoomMediaProxyModeUseCase: MediaProxyModeUseCase,
    private val removeChatRoomBackgroundImageUseCase: RemoveChatRoomBackgroundImageUseCase,
    private val sendFanMessageUseCase: SendFanMessageUseCase,
    private val getMessagesUseCase: GetMessagesUseCase,
    private val getChatRoomUseCase: GetChatRoomUseCase,
    private val updateLastJoinedAtUseCase: UpdateLastJoinedAtUseCase,
    private val setChatRoomNoticeExpiryTimeUseCase: SetChatRoomNoticeExpiryTimeUseCase,
    private val restoreRecentMessagesUseCase: RestoreRecentMessagesUseCase,
    private val restoreEntireMessagesUseCase: RestoreEntireMessagesUseCase,
    private val batchTranslateMessagesUseCase: BatchTranslateMessagesUseCase,
    private val getMentionOnboardingStatusUseCase: GetMentionOnboardingStatusUseCase,
    private val updateBatchTranslateMessagesUseCase: UpdateBatchTranslateMessagesUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val loadMessagePageUseCase: LoadMessagePageUseCase,
    private val uploadChatMediaUseCase: UploadChatMediaUseCase,
    private val saveOnboardingShownUseCase: SaveOnboardingShownUseCase,
    private val saveUnreadMessageCountUseCase: SaveUnreadMessageCountUseCase,
    private val exitChatRoomUseCase: ExitChatRoomUseCase,
    private val getChatRoomPromotionUrlUseCase: GetChatRoomPromotionUrlUseCase,
    private val getChatThemeUseCase: GetChatThemeUseCase,
    private val getEmoticonItemsUseCase: GetEmoticonItemsUseCase,
    private val setInAppVideoPlayerUseCase: SetInAppVideoPlayerUseCase,
    private val submitFeedbackUseCase: SubmitFeedbackUseCase,
    private val hideMessageUseCase: HideMessageUseCase,
    private val messageMediaProxyModeUseCase: MediaProxyModeUseCase,
    private val setIsBatchTranslationInfoShownUseCase: SetIsBatchTranslationInfoShownUseCase,
    private val getChatRoomNoticeUseCase: GetChatRoomNoticeUseCase,
    private val eventLogger: EventLogger,
    private val errorLogger: ErrorLogger,
    private val chatMessageAccessor: Provider<ChatMessageRepository>,
    private val mediaProxyModeUseCase: MediaProxyModeUseCase,
    private val deviceInfoProvider: DeviceInfoProvider,
) : BaseViewModel<FanChatRoomState, ChatRoomIntent, ChatRoomEvent>(
    FanChatRoomState(
        false,
        ChatRoomInfo.EMPTY,
        FontSize.LARGE,
        null,
        null,
        emptyList(),
        emptyList(),
        emptyList(),
        0,
        emptyMap(),
        Triple("", 0, 0),
        Triple("", 0, 0),
        EmptyOverlay,
        "",
        false,
        false,
        "",
        null,
        EmoticonState(),
        true
    )
) {
    private var noticeJob: Job? = null
    private var countdownJob: Job? = null
    private var audioJob: Job? = null
    private var roomId: String = ""
    private var artiId: String = ""

    private var isFetchingMessages = false


    // Applies a socket update to this room only. Entries for other rooms are ignored. If the
    // update has recent messages but none for this room, the early return also skips the replaced
    // entries below.
    private suspend fun consumeChatMessage(
        chatMessage: ChatMessageUpdate,
        chatRoomId: String
    ) {
        if (chatMessage.recent.isNotEmpty()) {
            val messages = chatMessage.recent[chatRoomId] ?: return
            addToRecentMessages(messages)
            // A new artist message restores the maximum message count. Fan-only batches leave it
            // as it is.
            if (messages.any { it is ArtistMessage }) {
                reduceState(
                    RestoreMaxMessageCount
                )
            }
        }
        // replaced
        if (chatMessage.replaced.isNotEmpty()) {
            // A replacement set with no entry for this room ends processing here.
            val replaced = chatMessage.replaced[chatRoomId] ?: return
            // The replacement is applied to the state read before the update.
            val chatState = state.value
            state.update {
                chatState.replaceMessages(replaced)
            }
            // Replaced messages are also removed from playback, by their message ids, so nothing
            // keeps playing content that has been swapped out.
            deletePlayingMessages(replaced.map { it.messageId() }.toSet())
        }
    }


    // Handles notice overlay actions. Every branch falls through to CloseNotice, so the overlay
    // closes whether the notice was dismissed, snoozed or confirmed.
    private suspend fun handleBFFNoticeAction(action: ChatRoomOverlayAction) {
        when (action) {
            // Dismissing stores nothing, so the notice can show again later.
            NoticeDismissed -> {}

            NoticeExpiryIn24Hours -> {
                val roomInfo = state.value.roomInfo
                // The expiry is set only when the room has a notice. It is keyed by the artist id
                // taken from the current room info.
                roomInfo.notice?.let {
                    setChatRoomNoticeExpiryTimeUseCase(
                        SetChatRoomNoticeExpiryTimeUseCase.Param(
                            artiId = roomInfo.arti.artiId,
                            time = SetChatRoomNoticeExpiryTimeUseCase.Param.TIME.HOUR_24
                        )
                    )
                }
            }

            NoticeConfirm -> {
                processNoticeConfirm()
            }
        }
        // This runs after processNoticeConfirm or the expiry call has returned, so the overlay
        // stays up while that work suspends.
        reduceState(CloseNotice)
    }

    // Both branches translate the same message list. The difference is that DontShowAgain first
    // records that the info has been shown.
    private suspend fun handleBatchTranslationAction(action: BatchTranslationAction) {
        reduceState(ShowLoading)
        when (action) {
            is BatchTranslationAction.Confirm -> {
                handleBatchTranslatedMessages(action.messages)

            }
            is BatchTranslationAction.DontShowAgain -> {
                // The flag is saved before translating, so it is stored even if the translation
                // step fails.
                setIsBatchTranslationInfoShownUseCase()
                handleBatchTranslatedMessages(action.messages)
            }
        }
        // HideLoading is reached only when the steps above return normally. An exception leaves
        // the loading state set.
        reduceState(HideLoading)
    }


    private suspend fun handleEmoticonAction(action: ChatRoomPreviewAction) {
        // This snapshot is read once, so later checks and the logged room id see the state from
        // before any reduceState in this call.
        val current = state.value
        when (action) {
            is OnClickDownloadPack -> downloadEmoticonItems(action.packId)
            is OnClickItem -> reduceState {
                copy(
                    emoticonState = emoticonState.copy(
                        selectedPreviewItem = action.item
                    )
                )
            }
            is OnClickTab -> updateEmoticonItems(action.tabType)
            ErrorSignals -> {
                // Toggles the emoticon picker; with no countdown left it only refreshes the countdown.
                if (current.countdownSeconds == 0) {
                    refreshCountdown()
                    return
                }

                val currentEmoticon = current.emoticonState

                // Closing returns early, so items are not reloaded and the selected preview is
                // kept.
                if (currentEmoticon.showPicker) {
                    reduceState { copy(emoticonState = emoticonState.copy(showPicker = false)) }
                    return
                }

                // Items for the last selected tab are loaded and ResetStateEffect is emitted
                // before the picker is marked shown.
                updateEmoticonItems(currentEmoticon.selectedTab)
                emitEffect(ResetStateEffect)
                reduceState {
                    copy(
                        emoticonState = emoticonState.copy(
                            showPicker = true,
                            selectedPreviewItem = null
                        )
                    )
                }
            }
            is OnClickRecommend -> {
                // The analytics event is logged before the detail effect is emitted.
                eventLogger.logEvent(
                    ClickSectionViewEmoticonDetail(current.roomId, action.packId)
                )
                emitEffect(ChatRoomEmoticonDetailEvent(action.packId))
            }
            OnClickPreviewClose -> {
                reduceState { copy(emoticonState = emoticonState.copy(selectedPreviewItem = null)) }
            }
            ComposableLifecycleHandler -> blockUserUseCase()
        }
    }


    private suspend fun handleMessageOptionsAction(action: ChatRoomAction) {
        when (action) {
            is OnClickTranslateAction -> {
                val selectLang = state.value.chatRoom.selectedLanguage
                // Without a selected language nothing is translated and no loading indicator is
                // shown.
                selectLang ?: return
                reduceState { showLoading() }
                translate(action.message, selectLang)
                reduceState { hideLoading() }
                return
            }

            is OnClickBatchTranslate -> {
                // One state snapshot supplies both the room id and the language, so they always
                // match.
                val state = state.value
                val message = action.message
                val selectLang = state.chatRoom.selectedLanguage
                selectLang ?: return
                reduceState { showLoading() }
                batchTranslate(state.chatRoom.chatRoomId, message, selectLang)
                reduceState { hideLoading() }
                return
            }

            is OnClickResumeAction -> {
                val item = action.message
                // Resuming needs the stored playTimeLeft, so a message with no playback entry is
                // ignored.
                val state = state.value.audioPlaybackStates[item.messageId] ?: return
                val audioResourceUri = resolveAudioResource(item)

                // Location : playTimeLeft의 값이 m(밀리)초 단위여서 runningTime을 변환해야됨.
                val duration = item.runningTime * 1000 - state.playTimeLeft
                // Resume offset in milliseconds: with runningTime 30 (seconds) and playTimeLeft
                // 12000, playback restarts 18000 ms into the clip.
                reduceState {
                    audioPlaybackReducer(item, PlaybackState.PLAYING)
                }
                emitEffect(PlayAudio(audioResourceUri, duration, item))
                return
            }

            is OnClickRetrySendingAction -> {
                handleReplySendRetry(action.sendingMessage)
                return
            }

            is CancelSendingAction -> {
                val sendingCodes = setOf(action.sendingMessage.code)
                reduceState { cancelSending(sendingCodes) }
                // Cancelling a pending send gives its slot back to the message limit count.
                reduceState { updateMessageLimitCountByIncrease() }
                return
            }

            OnClickArti -> {
                emitEffect(ChatRoomOpenEvent(state.value.chatRoom.arti.id))
                return
            }

            is OnClickPlayAction -> {
                val item = action.message
                reduceState { audioPlaybackReducer(item, PlaybackState.PLAYING) }
                val audioResourceUri = resolveAudioResource(item)
                // A fresh play starts from offset 0, unlike resume.
                emitEffect(PlayAudio(audioResourceUri, 0L, item))
                return
            }

            is OnClickPause -> {
                pauseAudio()
                return
            }

            is OnClickMentionedMessage -> {
                // Storing the clicked mention before ResetStateEffect lets the effect handler read
                // it from state.
                reduceState {
                    copy(
                        clickedMentionMessage = action.message
                    )
                }
                emitEffect(ResetStateEffect)
                return
            }

            is OnClickCopy -> {
                emitEffect(CopyMessageEvent(action.content))
                // FanChatRoomEnterEvent follows the copy effect only on API 32 and below.
                if (Build.VERSION.SDK_INT <= 32) {
                    emitEffect(FanChatRoomEnterEvent)
                }
                return
            }

            is OnClickImage -> {
                // Images and videos both open the slider, located by the message creation time in
                // milliseconds.
                emitEffect(ToImageSlider(action.message.createdAt.time))
                return
            }

            is OnClickVideoAction -> {
                emitEffect(ToImageSlider(action.message.createdAt.time))
                return
            }

            is OnClickDownloadAudio -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    emitEffect(DownloadAudio(action.audioMessage.audioUrl))
                } else {
                    // Below API 30 (R) the download waits on storage permission, so the audio URL
                    // is kept in roomId instead of being sent now.
                    roomId = action.audioMessage.audioUrl
                    emitEffect(RequiredStoragePermission)
                }

                return
            }

            is OnClickHide -> {
                emitEffect(MessageHide(action.message.messageId))
                return
            }
        }
    }


    private suspend fun handleReplySend() {
        val currentState = state.value
        val replyText = currentState.replyTextField.text
        val message = TextMessage(
            UUID.randomUUID().toString(),
            Status.PENDING,
            if (replyText.isBlank()) "" else replyText,
            false,
            currentState.emoticonState.selectedEmoticon,
        )

        // Show the pending message right away and use up one remaining message
        reduceState {
            // Messages are kept newest first, and any buffered new messages are dropped.
            copy(
                newMessages = emptyList(),
                messages = listOf(message) + messages,
                remainMessageCount = maxOf(remainMessageCount - 1, 0),
            )
        }

        sendEffect(ShowKeyboardAction)
        // The check sees the remaining count from before the optimistic decrement, so a count of 1
        // still allows this send.
        if (!checkReplySendable(
                currentState.chatRoomInfo,
                message.content,
                currentState.remainMessageCount,
            )
        ) {
            // A rejected send rolls back both optimistic changes: the pending message is removed
            // by its code and the used-up count is given back.
            reduceState(removeMessages(setOf(message.code)))
            sendIntent(IncreaseRemainMessageCount)
            return
        }

        // Clear input and selected emoticon
        sendIntent(ClearReplyInput)
        sendIntent(ClearSelectedEmoticonItem)

        // Input is cleared only after the check passes, so a rejected reply keeps what the user
        // typed.
        sendReply(false, message)
    }

    private suspend fun hideMessage(messageId: String) {
        val currentState = state.value
        hideMessageUseCase(
            HideMessageParam(
                chatRoomId = currentState.chatRoomInfo.hostChatRoomId,
                messageId = messageId
            )
        )
        // Removed locally only after the hide call returns; if it throws, the message stays
        // visible and no reconnect is sent.
        reduceState(removeMessage(messageId))
        sendEffect(FanChatRoomReconnectEvent)
    }

    private suspend fun refreshAllMessages() {
        val currentState = state.value
        getMessages(
            chatMessageQuery = OpenChatListRequest(
                hostChatRoomId = currentState.chatRoomInfo.hostChatRoomId,
                chatRoomId = currentState.chatRoomInfo.chatRoomId,
                sortDate = Date(),
                inclusive = false,
            ),
        ) { messages ->
            reduceState { copy(messages = messages) }
        }
    }

    private fun emitChatRoomUpdate() {
        val currentState = state.value
        val chatRoomInfo = currentState.chatRoomInfo
        // The view event is not logged until both room ids are known.
        if (chatRoomInfo.hostChatRoomId.isEmpty() || chatRoomInfo.chatRoomId.isEmpty()) {
            return
        }
        eventLogger.logEvent(ViewFanChatRoom(currentState))
    }

    private suspend fun updateChatRoomDetail() {
        val chatRoomInfo = state.value.chatRoomInfo
        val hostChatRoomId = chatRoomInfo.hostChatRoomId
        val chatRoomId = chatRoomInfo.chatRoomId
        // Without both ids there is no room to fetch, so nothing is updated.
        if (hostChatRoomId.isEmpty() || chatRoomId.isEmpty()) {
            return
        }

        val chatRoomResult = getChatRoomUseCase(
            ChatRoomIdsParam(
                chatRoomId = chatRoomId,
                hostChatRoomId = chatRoomInfo.hostChatRoomId,
            )
        )

        val updatedChatRoomInfo = chatRoomResult.chatRoomDetail
        // Keep the locally held settings of the current chat room info
        reduceState {
            copy(
                chatRoomInfo = updatedChatRoomInfo.copy(
                    localSettings = this.chatRoomInfo.localSettings,
                )
            )
        }

        // Compares against the snapshot taken before the reduce above, so the theme is refetched
        // and the message cap restored only when the membership level actually changed.
        if (chatRoomInfo.membership.level != chatRoomResult.chatRoomDetail.membership.level) {
            val getChatThemeResult =
                getChatThemeUseCase(GetChatThemeParam(chatRoomInfo.chatRoomId))
            reduceState { copy(chatTheme = getChatThemeResult.chatTheme) }
            sendIntent(RestoreMaxMessageCount)
        }

        // Runs on every refresh, whether or not the level changed.
        updateChatRoomBackground()
    }

    /**
     * Persists the batch translation results and applies them to the UI state.
     */
    private suspend fun handleBatchTranslatedMessages(messages: List<TextMessage>) {
        // 1. Persist translated messages
        updateBatchTranslateMessagesUseCase(UpdateBatchTranslateParam(messages))

        // 2. Update UI state with translated messages
        reduceState(replaceMessages(messages))
    }


    private var emoticonJob: Job? = null

    // 재구매 안내 시 사용할 값
    private var repurchaseProductId: String? = null

    private suspend fun handleReplySendRetry(message: ChatMessage) {
        // The message is marked PENDING before it is resent, so it shows as pending while the
        // retry runs.
        val updater = MessageStatusUpdater(message.code, SendingChatMessage.Status.PENDING)
        val current = state.value
        state.update { updater(current) }
        sendReply(true, message)
    }

    private fun trackEvent(id: String) {
        // The event pairs the clicked id with the room as it stands in the current state.
        eventLogger.logEvent(
            event = ClickSubscriptionStatus(state.value.chatRoom, id)
        )
    }

    private suspend fun pauseAudio() {
        // Playing entries are collected once up front, and then each one is switched to PAUSE.
        val playing = state.value.audioStates
            .filterValues { it.mode == AudioPlaybackState.Mode.PLAYING }
        for (messageId in playing.keys) {
            val current = state.value
            state.update {
                val audioState = current.audioStates[messageId]
                // The entry is copied only if it is still present. Otherwise the state is returned
                // unchanged.
                if (audioState != null) {
                    current.copy(
                        audioStates = current.audioStates +
                            (messageId to audioState.copy(mode = AudioPlaybackState.Mode.PAUSE))
                    )
                } else {
                    current
                }
            }
            // The pause side effect and job cancel run once per playing entry. After the first
            // pass audioJob is null, so later cancels do nothing.
            postSideEffect(PauseAudioPlayer)
            audioJob?.cancel()
            audioJob = null
        }
    }

    /**
     * 이모티콘 팩 업데이트
     * **/
    private suspend fun processEmoticonResult(emoticon: EmoticonResult) {
        val emoticonPacks = emoticon.availableEmoticonPacks
        val recommend = emoticon.recommendEmoticons
        val current = state.value
        state.update { current.copy(emoticonPacks = emoticonPacks, recommended = recommend) }
        // Cancelling first keeps a single pack observer running, because each new result replaces
        // the previous observation.
        emoticonJob?.cancel()
        emoticonJob = viewModelScope.launch(dispatcher) {
            observeEmoticonPacks(emoticon)
        }
    }

    /**
     * 공지 확인을 처리한 뒤 채팅방 공지의 만료 시간을 30분으로 설정합니다.
     * **/
    private suspend fun processNoticeConfirm() {
        val chatRoom = state.value.chatRoom
        val artiId = chatRoom.host.id
        when (chatRoom.notice) {
            null -> Unit
            ChatRoomDetail.Notice.SUBSCRIPTION -> {
                // Loading wraps only the subscription branch, where the auto-renewal calls are
                // made. HideLoading runs after whichever relationship case matched.
                reduceState(ChatRoomIntent.ShowLoading)
                when (chatRoom.host.relationship) {
                    Host.Relationship.CANCELLATION_SCHEDULED -> {
                        trackEvent("undo_cancellation")
                        postSideEffect(ShowUndoCancellation)
                    }
                    Host.Relationship.EXPIRED -> {
                        val result = checkAutoRenewalUseCase(CheckAutoRenewalUseCase.Param(artiId))
                        // Repurchase is offered when the subscription is either invalid or not
                        // renewable. Auto-renewal is reactivated only when both checks pass.
                        if (!result.isValid || !result.isRenewable) {
                            // This is kept for the repurchase flow opened by ShowRepurchase. The
                            // other branches leave it unchanged.
                            repurchaseProductId = result.productId
                            trackEvent("repurchase")
                            postSideEffect(ShowRepurchase)
                        } else {
                            trackEvent("undo_cancellation")
                            activateAutoRenewalUseCase(ActivateAutoRenewalUseCase.Param(artiId))
                            postSideEffect(AutoRenewalActivated)
                        }
                    }
                    // An active subscription only shows and hides loading.
                    Host.Relationship.SUBSCRIBED -> Unit
                }
                reduceState(ChatRoomIntent.HideLoading)
            }
            ChatRoomDetail.Notice.PROMOTION -> {
                val url = getChatRoomPromotionUrlUseCase(
                    GetChatRoomPromotionChinaUrlUseCase.Param(chatRoom.host.id)
                ).url
                // 빈 URL이면 기본 URL 사용
                val target = url.takeIf { it.isNotEmpty() } ?: fallbackUrlProvider.getUrl()
                postSideEffect(OpenPromotionUrl(target))
            }
        }
        // This runs after every notice branch, including when there is no notice, so each
        // confirmation sets this host's notice expiry to 30 minutes.
        val params = SetChatRoomNoticeExpiryTimeUseCase.Param(
            artiId,
            SetChatRoomNoticeExpiryTimeUseCase.Param.TIME.MINUTE_30
        )
        setChatRoomNoticeExpiryTimeUseCase(params)
    }


    suspend fun resolveAudioResource(audio: AudioMessage): Uri {
        val messageId = audio.messageId
        // The proxy is tried only when the message has an id and proxy mode is on. Any exception,
        // a non-OK status, or a null or empty url falls through to the signed address below.
        if (messageId != null && mediaProxyModeUseCase().first()) {
            try {
                val repoKt = chatMessageAccessor.get() as ChatMessageRepositoryImpl
                val mediaInfo = repoKt.getMediaProxy(messageId)
                val proxyUrl = mediaInfo.url
                if (mediaInfo.status == MediaProxyInfo.Status.OK && proxyUrl != null && proxyUrl.isNotEmpty()) {
                    return Uri.parse(proxyUrl)
                }
            } catch (_: Throwable) {
            }
        }
        // 프록시를 쓸 수 없으면 서명된 원본 주소로 재생
        return Uri.parse(audio.audioUrl).buildUpon()
            .appendQueryParameter("Policy", ComposeScreens.policy)
            .appendQueryParameter("Signature", ComposeScreens.signature)
            .appendQueryParameter("Key-Pair-Id", ComposeScreens.keyPairId)
            .build()
    }

    /**
     * Moves the search position. With nowLatest the search starts from now using the typed query.
     * Otherwise prev searches before the current match and false searches after it.
     */
    suspend fun searching(
        prev: Boolean,
        nowLatest: Boolean
    ) {
        val state = uiState.value as FanChatRoomState

        // A blank or missing query returns before any search, state change or effect.
        val searchCond: String = (if (nowLatest) {
            state.searchQuery.value
        } else {
            (state.searchState as? FanChatRoomState.SearchState.Searching)?.query
        })?.takeIf { it.isNotBlank() } ?: return

        // 현재 메시지를 기준으로, 검색을 위한 정보를 만듦
        val roomId = state.chatRoom.id
        val loadedMessages = state.messages
        val currentMessage = (state.searchState as? FanChatRoomState.SearchState.Searching)?.currentMessage
        val currentMessageDate = currentMessage?.createdAt
        // With nowLatest, before is now and after is the current match's date, if any. With prev,
        // before is that date and after is null. Otherwise before is null and after is that date.
        val searchBeforeThisDate: Date? =
            if (nowLatest) Date() // 최신이면 now 를 기준으로
            else if (prev) currentMessageDate else null // 이전검색인경우, 현재 메시지 기준으로
        val searchAfterThisDate: Date? =
            if (prev) null // 이전 검색이면, null
            else currentMessageDate // 다음 검색이면 현재 메시지 기준으로

        val args = SearchMessagesParam(
            chatRoomId = roomId,
            query = searchCond,
            messages = loadedMessages,
            before = searchBeforeThisDate,
            after = searchAfterThisDate,
        )

        val searchResult = searchUseCase(args)

        when (searchResult) {
            // 검색 결과 있음
            is MatchedMessages -> {
                // An empty nearMessages keeps the loaded list as it is. Otherwise the pool is
                // cleared and replaced by the messages around the match.
                if (searchResult.nearMessages.isNotEmpty()) {
                    reduceState { clearPoolMessages() }
                    updateState(
                        MessageListReducer(
                            messages = searchResult.nearMessages,
                            prepend = false,
                        )
                    )
                }

                // 기존 검색어를 그대로 유지 + 위치 변경
                updateState {
                    // After a match, hasPrevious is always true, and hasNext is false only for a
                    // search started from latest.
                    copy(
                        searchState = FanChatRoomState.SearchState.Searching(
                            query = searchCond,
                            currentMessage = searchResult.matched,
                            hasPrevious = true,
                            hasNext = !nowLatest,
                        )
                    )
                }

                // 일치한 메시지의 위치로 스크롤
                val currentState = uiState.value as FanChatRoomState
                // The index is taken over messages followed by pendingMessages, read after the
                // reducer has run.
                val msg = currentState.messages + currentState.pendingMessages
                val index =
                    msg.indexOfFirst { it.messageId == searchResult.matched.messageId }

                emitEffect(effect = ScrollToCenter(index = index))
            }

            // 매칭되는 것이 없음
            NoSearchResult -> {
                if (state.chatRoom.isReadOnly) {
                    emitEffect(effect = ShowSearchEffect)
                } else {
                    emitEffect(effect = HideSearchEffect)
                }

                // A search from latest has no earlier position, so the search state is left
                // unchanged.
                if (nowLatest) return

                // This cast holds because, without nowLatest, searchCond came from a Searching
                // state, and any other state already returned.
                val searching = state.searchState as FanChatRoomState.SearchState.Searching
                val currentMsg = searching.currentMessage

                // The searched direction has no more matches: a failed previous search sets
                // hasPrevious false and hasNext true, and a failed next search does the reverse.
                updateState {
                    copy(
                        searchState = FanChatRoomState.SearchState.Searching(
                            query = searchCond,
                            currentMessage = currentMsg, // 기존 메시지 유지
                            hasPrevious = !prev,
                            hasNext = prev,
                        ),
                    )
                }
            }
        }
    }


    // Outcomes: rejected removes the temporary message, failed marks it FAILED, success adds the
    // server's message. Only success continues to the picker and analytics steps.
    suspend fun sendReply(useXm: Boolean, message: ChatMessage) {
        // Snapshot taken before sending; later reads of state.value may already include the result
        // of the send.
        val currentState = state.value
        val detail  = currentState.chatRoomDetail
        val text        = message.getContent()
        val tempId      = message.getCode()
        val emoticonId  = (message as? TextMessage)?.emoticonItem?.itemId

        when (
            val result = sendFanMessageUseCase(
                SendArtiMessageParam(
                    useXm, detail.chatRoomId, detail.hostChatRoomId,
                    text, tempId, emoticonId
                )
            )
        ) {
            SendRejected -> {
                emitEffect(ChatRoomEvent.SendMessageRejected)
                // The temporary message is matched by the code it was created with and dropped
                // from the list, so nothing stays visible for a rejected send.
                val reducer = ChatMessageRemover(messageCodes = setOf(tempId))
                reduceState { reducer.transform(this) }
                return
            }
            SendFailed -> {
                // A failed send keeps the temporary message and only marks it FAILED.
                val reducer = MessageStatusUpdater(
                    messageId        = tempId,

                    status           = SendingChatMessage.Status.FAILED,


                )
                reduceState { reducer.transform(this) }
                return
            }
            is MessageSuccess2 -> {
                addToRecentMessages(listOf(result.message))
            }
        }

        // This reads the snapshot taken before the send, not the state after the success, failure
        // or rejection reductions.
        if (currentState.countdownSeconds <= 0) reduceState(ChatRoomIntent.HideEmoticonPicker)

        val isEmoticon = (message as? TextMessage)
            ?.emoticonItem != null
        with(state.value) {
            if (chatRoomDetail.hostChatRoomId.isNotEmpty() &&
                chatRoomDetail.chatRoomId.isNotEmpty()) {
                // Built from the state after this send's reductions; logged only when both room
                // ids are non-empty.
                eventLogger.logEvent(CompleteSendMessageFan(this, isEmoticon))
            }
        }
    }


    suspend fun refreshCountdown() {
        val currentState   = state.value
        val sendChatRule:     SendChatRule? = currentState.chatRoomDetail.sendChatRule

        // Emits only once the countdown has run out and the room has a send rule; otherwise does
        // nothing.
        if (currentState.countdownSeconds <= 0 && sendChatRule != null) {
            // Both rule fields are force-unwrapped, so a rule with either count or interval
            // missing throws instead of emitting the event.
            val maxMessageCount:     Int = sendChatRule.maxSendChatCount!!
            // Integer division truncates, so 5400 gives 1 and any interval under 3600 gives 0.
            val countdownDurationInHours:  Int = sendChatRule.chatCountInterval!! / 3600
            emitEffect(ChatRoomEvent.MessageCountExceeded(maxMessageCount, countdownDurationInHours))

        }
    }

    suspend fun translate(message: ChatMessageItem, targetLang: String) {
        val newTranslationMessage: TranslatedMessage

        when (message) {
            is TextMessage2 -> {
                val result = translateMessageUseCase(
                    MessageTranslationParam(message.messageId, message.content, targetLang)
                )
                // A missing translation returns without touching state.
                newTranslationMessage = result.translatedMessage ?: return
                val reducer = MentionReducer(newTranslationMessage, 3)
                reduceState { reducer.transform(state.value) }
            }

            is MentionMessage2 -> {
                val result =
                    translateMentionMessageUseCase(TranslateMessageParam(message, targetLang))

                newTranslationMessage = result.translatedMessage ?: return
                val reducer = MentionReducer(newTranslationMessage, 2)

                reduceState { reducer.transform(state.value) }
            }


            else -> return
        }
    }

    suspend fun updateChatRoomBackground() {
        val currentState = state.value
        val chatRoomDetail = currentState.chatRoomDetail

        // When access is not allowed, the stored background for the host room is removed as well
        // as cleared from state.
        if (chatRoomDetail.chatRoomAccess.isAllowed()) {
            val hostChatRoomId = chatRoomDetail.hostChatRoomId
            // The cast requires the repository behind mediaProxyModeUseCase to be
            // ChatRoomRepositoryImpl; any other implementation throws ClassCastException here.
            val bitmap =
                (mediaProxyModeUseCase.chatRoomRepository as ChatRoomRepositoryImpl)
                    .getChatRoomBackgroundImage(hostChatRoomId)
            reduceState {
                copy(
                    chatRoomBackgroundImage = bitmap
                )
            }
        } else {
            removeChatRoomBackgroundImageUseCase(HostChatRoomIdParam(chatRoomDetail.hostChatRoomId))
            reduceState { copy(chatRoomBackgroundImage = null) }
        }
    }


    private lateinit var roomId: String
    private lateinit var inputText: String

    private suspend fun updateEmoticonItems(tabType: TabType) {
        when (tabType) {
            EmoticonAllTab -> {
                updateState {
                    copy(
                        emoticonState = emoticonState.copy(
                            items = this.emoticonState.recentItems
                        )
                    )
                }
            }

            is TabSelected -> {
                val packId = tabType.packId
                // Items are only loaded for packs that are available; the tab is selected either way.
                if (state.value.emoticonState.isPackDownloaded(packId)) {
                    val items = getEmoticonItemsUseCase(EmoticonPackParam(packId)).items
                    updateState {
                        copy(emoticonState = emoticonState.copy(items = items))
                    }
                }
            }

            TabOther -> Unit
        }
        // This runs for every tab type, including TabOther, so the selection changes even when the
        // items do not.
        updateState {
            copy(emoticonState = emoticonState.copy(selectedTab = tabType))
        }
    }

    private suspend fun updateEmoticons() {
        val currentState = state.value
        val currentInput = currentState.input.text
        // With empty input nothing is fetched and the items and selected tab stay as they are.
        if (currentInput.isEmpty()) return

        val emoticonState = chatReplyUseCase.fetchEmoticons(
            HostChatRoomCacheParam(
                keyword = currentInput,
                emoticonPackResolved = false
            )
        )
        processEmoticonResult(emoticonState)
        // This uses the tab read before the fetch, so the tab selected when the call started is
        // the one refreshed.
        updateEmoticonItems(currentState.emoticonState.selectedTab)
    }

    override fun handleIntent(action: MviAction) {
        // Any action that is not a ChatRoomIntent fails here with a ClassCastException.
        dispatchAction(action as ChatRoomIntent)
    }

    override suspend fun handleException(throwable: Throwable) {
        // Loading is hidden first, whatever the error, so no failure leaves the spinner showing.
        reduceState(HideLoading)
        // Authorization, missing user level and permission errors ask the screen to reload instead
        // of being logged and shown as an error.
        when (throwable) {
            is AppException.AuthorizationFailed -> emitEffect(ChatRoomReloadEvent)
            is ChatException.UserLevelIsNull -> emitEffect(ChatRoomReloadEvent)
            is ChatException.FirestorePermissionDenied -> emitEffect(ChatRoomReloadEvent)
            else -> {
                errorLogger.handleError(ChatRoomError(throwable))
                emitEffect(ShowErrorEffect)
            }
        }
    }

    fun dispatchAction(action: ChatRoomIntent) {
        // Each intent runs in its own coroutine in viewModelScope, so a slow action does not hold
        // up later ones, and all of them are cancelled when the view model is cleared.
        viewModelScope.launch(dispatcher) { runChatRoomAction(action, this@FanChatRoomViewModel) }
    }

    private suspend fun addToRecentMessages(list: List<ChatMessageItem>) {
        val updated = state.value

        // This is read before the list changes, so the keyboard check uses the state from when the
        // messages arrived.
        val shouldHideKeyboard = updated.keyboardVisible
        val currentMessageIds = updated.messages.map { it.messageId }.toSet()
        val currentCodes = updated.messages.mapNotNull { (it as? TextMessage)?.code }.toSet()

        // Keep only incoming messages whose id and code are not known yet.
        val latestItems = list.filter { item ->
            val code = (item as? TextMessage)?.code
            // A non-text item has a null code, which is never in currentCodes, so it is matched by
            // id alone.
            code !in currentCodes && item.messageId !in currentMessageIds
        }
        val codes = latestItems.mapNotNull { (it as? TextMessage)?.code }.toSet()
        updateState {
            copy(messages = messages.filterNot { (it as? TextMessage)?.code in codes }.toImmutableList())
        }
        updateState {
            // The merged list is oldest first, and when two items share an id only the first one
            // after sorting is kept.
            copy(
                messages = (latestItems + messages)
                    .sortedBy { it.createdAt }
                    .distinctBy { it.messageId }
                    .toImmutableList()
            )
        }
        if (!shouldHideKeyboard) {
            emitEffect(ShowKeyboardAction)
        }
    }


    private var inputText: String? = null

    /**
     * Stops currently playing audio for messages that are being deleted
     * and drops their playback state.
     */
    suspend fun deletePlayingMessages(selectedStableIds: Set<String>) {
        // One snapshot drives the loop, but each removal goes through reduceState on the current
        // state, so other state changes made meanwhile are kept. An empty selection, or one with
        // no audio entries, changes nothing.
        val state = state.value

        for (messageId in state.audioStates.keys.intersect(selectedStableIds)) {
            val audioState = state.audioStates[messageId] ?: continue
            if (audioState.mode == AudioPlaybackState.Mode.PLAYING) {
                // The effect carries no message id and is sent once per playing message, so
                // deleting two playing messages emits it twice.
                emitEffect(StopPlayingAudio)
            }
            // The entry is dropped whether or not it was playing, so paused or idle states of
            // deleted messages go too.
            reduceState { current ->
                current.copy(audioStates = current.audioStates - messageId)
            }
        }
    }

    suspend fun downloadEmoticonItems(packId: String) {
        val currentState = state.value

        // The progress indicator is set before the download and removed after whichever of the
        // three outcomes returns.
        reduceState { FanChatRoomState.EmoticonDownloadProgressSet }

        val toBeResult = emoticonDownloadUseCase(PackIdParam(packId))

        when (toBeResult) {
            DownloadEmoticonCancelled -> {
                emitEffect(FanChatRoomEffect.EmoticonDownloadCancelled)
            }
            DownloadEmoticonResults -> {
                emitEffect(FanChatRoomEffect.EmoticonDownloadFailed)
            }
            DownloadEmoticonSuccess -> {
                updateEmoticons()
            }
        }

        reduceState { FanChatRoomState.EmoticonDownloadProgressRemoved }
    }


    suspend fun getMessages(messageMeta: MessageMeta, onComplete: suspend (GetMessagesResult) -> Unit) {
        // A call made while a fetch is in flight returns at once and its onComplete is never
        // invoked.
        if (isFetchingMessages) return
        isFetchingMessages = true
        val toBeMessages = getMessagesUseCase(messageMeta)
        onComplete(toBeMessages)
        // The flag is cleared only after onComplete returns, so a fetch started from inside
        // onComplete is dropped.
        isFetchingMessages = false
    }

    /**
     * Checks run in order: missing rule, length, remaining count, forbidden words. Only the first
     * failure is reported. A missing rule rejects with no effect. A message exactly chatMaxLength
     * long passes; with a max of 100, 101 characters fail.
     */
    private suspend fun checkReplySendable(chatRoomInfo: ChatRoomInfo, message: String, sendCount: Int): Boolean {
        val chatRule = chatRoomInfo.sendChatRule ?: return false
        if (message.length > chatRule.chatMaxLength) {
            emitEffect(FanChatRoomEffect.MessageLengthExceeded(chatRule.chatMaxLength))
            return false
        }
        if (sendCount <= 0) {
            refreshCountdown()
            return false
        }
        // Substring match, so a forbidden word inside a longer word also rejects. The first match
        // in list order is the one stored.
        val forbiddenWord = chatRule.forbiddenWords.firstOrNull { message.contains(it) }
        if (forbiddenWord != null) {
            emitEffect(FanChatRoomEffect.ForbiddenWordIncluded)
            reduceState { current ->
                current.copy(
                    newMessageForbiddenWord = forbiddenWord
                )
            }
            return false
        }
        return true
    }

    /**
     * Collects messages created after the given message's time. Mentions are paired with their
     * mentioned content, text messages with null, and other types are skipped.
     */
    private suspend fun batchTranslate(chatRoomId: String, message: ChatMessageItem, targetLanguage: String) {
        val allMessages = getTranslatableArtiMessagesUseCase(
            ChatRoomAfterParam(chatRoomId, message.createdAt.time)
        ).messages.mapNotNull { message2Item -> when(message2Item) {
            is MentionMessage2 -> message2Item.messageId to message2Item.mentionedMessage.content
            is TextMessage2 -> message2Item.messageId to null
            else -> null
        } }

        // translates the collected messages in one batch
        val translatableMessages =
            batchTranslateMessagesUseCase(TranslateMessagesParam(targetLanguage, allMessages))

        // if the size of the translatable messages is small (< 3) then this is
        // more or less a single message translation case
        if (translatableMessages.translatedMessages.size < 3) {
            return translate(message, targetLanguage)
        }

        // The repository behind this use case must be ChatRoomRepositoryImpl, or the cast throws.
        if ((setIsBatchTranslationInfoShownUseCase.chatRoomRepository as ChatRoomRepositoryImpl)
                .fanPreferenceDataSource
                .isBatchTranslationInfoShown()
        ) {
            emitEffect(FanChatRoomEffect.BatchTranslationInfo(translatableMessages.translatedMessages))
        } else {
            handleBatchTranslatedMessages(translatableMessages.translatedMessages)
        }
    }
}
