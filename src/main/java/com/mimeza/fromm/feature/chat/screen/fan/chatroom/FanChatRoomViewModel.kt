package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import app.analytics.event.ClickSectionViewEmoticonDetail
import app.analytics.event.CompleteSendMessageFan
import app.analytics.event.ViewFanChatRoom
import app.chat.ChatMessageRepository
import app.chat.message.ArtistMessage
import app.chat.message.AudioMessage
import app.chat.message.ChatMessage
import app.chat.message.ChatMessage3
import app.chat.message.ChatMessage4
import app.chat.message.ChatRoomDetail
import app.chat.message.MediaProxyInfo
import app.chat.message.MentionMessage2
import app.chat.message.TextMessage
import app.chat.message.TextMessage2
import app.chat.message.TranslatedMessage
import app.compose.lambda2.EmoticonAllTab
import app.compose.lambda2.TabSelected
import app.compose.lambda2.TabType
import app.emoticon.state.EmoticonState
import app.errors.ChatRoomError
import app.errors.ErrorLogger
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.TextInputTransform
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.BatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonCancelled
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonResults
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonSuccess
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.EmoticonPanelState
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomCacheParam
import com.mimeza.fromm.domain.chat.usecases.PackIdParam
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.ChatRoomParam
import com.mimeza.fromm.domain.chat.usecases.CheckChatRoomNoticeVisibleUseCase
import com.mimeza.fromm.domain.chat.usecases.EmoticonPackParam
import com.mimeza.fromm.domain.chat.usecases.ExitChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomNoticeUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeParam
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonItemsUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMentionOnboardingStatusUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.FetchMessagesForSyncUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomPromotionChinaUrlUseCase
import com.mimeza.fromm.domain.chat.usecases.ArtiIdParam
import com.mimeza.fromm.domain.chat.usecases.NoticeExpiryParam
import com.mimeza.fromm.domain.chat.usecases.HideMessageParam
import com.mimeza.fromm.domain.chat.usecases.HideMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomIdParam
import com.mimeza.fromm.domain.chat.usecases.LoadMessagePageUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.MessageSuccess2
import com.mimeza.fromm.domain.chat.usecases.ObserveChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.OpenChatListRequest
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveOnboardingShownUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveUnreadMessageCountUseCase
import com.mimeza.fromm.domain.chat.usecases.SearchAndGetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.SendArtiMessageParam
import com.mimeza.fromm.domain.chat.usecases.SendFailed
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SendRejected
import com.mimeza.fromm.domain.chat.usecases.SetChatRoomNoticeExpiryTimeUseCase
import com.mimeza.fromm.domain.chat.usecases.SetInAppVideoPlayerUseCase
import com.mimeza.fromm.domain.chat.usecases.SetIsBatchTranslationInfoShownUseCase
import com.mimeza.fromm.domain.chat.usecases.SubmitFeedbackUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMessagesParam
import com.mimeza.fromm.domain.chat.usecases.UpdateBatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateBatchTranslateParam
import com.mimeza.fromm.domain.chat.usecases.UpdateLastJoinedAtUseCase
import com.mimeza.fromm.domain.chat.usecases.UploadChatMediaParam
import com.mimeza.fromm.domain.chat.usecases.UploadChatMediaUseCase
import java.io.File
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MentionReducer
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import media.ApiServiceGeneratorImpl
import system.DeviceInfoProvider
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState

/**
 * Fan chat room screen logic. The constructor takes what SwitchingProvider2 passes (38
 * positional arguments; the three MediaProxyModeUseCase values sit at positions 3, 26 and 32).
 * Effects are of several kinds (ChatRoomEvent, ChatRoomError, ScrollEvent, ImageSliderEvent), so
 * the effect type is their common MviMarker and each collector filters its own kind.
 */
class FanChatRoomViewModel(
    private val observeChatRoomUseCase: ObserveChatRoomUseCase,
    private val checkChatRoomNoticeVisibleUseCase: CheckChatRoomNoticeVisibleUseCase,
    private val chatRoomMediaProxyModeUseCase: MediaProxyModeUseCase,
    private val removeChatRoomBackgroundImageUseCase: RemoveChatRoomBackgroundImageUseCase,
    private val sendFanMessageUseCase: SendFanMessageUseCase,
    private val getMessagesUseCase: GetMessagesUseCase,
    private val getChatRoomUseCase: GetChatRoomDetailUseCase,
    private val updateLastJoinedAtUseCase: UpdateLastJoinedAtUseCase,
    private val setChatRoomNoticeExpiryTimeUseCase: SetChatRoomNoticeExpiryTimeUseCase,
    private val restoreRecentMessagesUseCase: RestoreRecentMessagesUseCase,
    private val restoreEntireMessagesUseCase: RestoreEntireMessagesUseCase,
    private val batchTranslateMessagesUseCase: BatchTranslateMessagesUseCase,
    private val getMentionOnboardingStatusUseCase: GetMentionOnboardingStatusUseCase,
    private val updateBatchTranslateMessagesUseCase: UpdateBatchTranslateMessagesUseCase,
    private val loadMessagePageUseCase: LoadMessagePageUseCase,
    private val uploadChatMediaUseCase: UploadChatMediaUseCase,
    private val saveOnboardingShownUseCase: SaveOnboardingShownUseCase,
    private val saveUnreadMessageCountUseCase: SaveUnreadMessageCountUseCase,
    private val exitChatRoomUseCase: ExitChatRoomUseCase,
    private val getChatRoomPromotionChinaUrlUseCase: GetChatRoomPromotionChinaUrlUseCase,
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
    internal val chatRoomEmoticonUseCase: ChatRoomEmoticonUseCase,
    private val emoticonDownloadUseCase: DownloadEmoticonUseCase,
    internal val searchAndGetMessagesUseCase: SearchAndGetMessagesUseCase,
    internal val enterChatRoomUseCase: EnterChatRoomUseCase,
    internal val fetchMessagesForSyncUseCase: FetchMessagesForSyncUseCase,
) : BaseViewModel<FanChatRoomState, ChatRoomIntent, MviMarker>(
    FanChatRoomState(
        false,
        ChatRoomDetail.EMPTY,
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
        SearchIdle,
        "",
        false,
        false,
        "",
        null,
        EmoticonState(),
        true
    )
) {
    private var observeJob: Job? = null

    private var emoticonJob: Job? = null

    private var syncJob: Job? = null

    private var isFetchingMessages = false

    /** The state as the room's screen reads it. */
    val uiState get() = state

    /** An action of the room's screen. */
    fun onAction(action: ChatRoomIntent) = handleIntent(action)

    /** The system back: the room is left. */
    fun onBackPressed() = onAction(Back)

    override fun action(action: ChatRoomIntent) {
        // Each intent runs in its own coroutine, so a slow action does not hold up later ones.
        launchInViewModelScope { dispatchAction(action) }
    }

    private suspend fun dispatchAction(action: ChatRoomIntent) {
        runChatRoomAction(action, this)
    }

    /**
     * Enters the room (enterChatRoomUseCase): detail, user, font size, theme and the page held on
     * the device; then its background, notice and the newest page of messages, and follows the
     * room's incoming messages and the rooms fetched again after a friend was added.
     */
    internal suspend fun enterChatRoom(hostChatRoomId: String, chatRoomId: String) {
        val chatRoomResult = chatRoomDetailDeferred(hostChatRoomId, chatRoomId)
        val detail = chatRoomResult.chatRoomDetail
        val notice = getChatRoomNoticeUseCase(ChatRoomIdsParam(chatRoomId, hostChatRoomId))
        reduceState {
            it.copy(
                chatRoomDetail = detail,
                userId = chatRoomResult.chatUser.id,
                fontSize = chatRoomResult.fontSize ?: it.fontSize,
                chatTheme = chatRoomResult.chatTheme,
                showNotice = notice != null,
                remainMessageCount = chatRoomResult.remainMessageCount ?: 0,
                poolMessages = chatRoomResult.chatMessages,
            )
        }
        emitChatRoomUpdate()
        updateChatRoomBackground()
        updateLastJoinedAtUseCase(HostChatRoomIdParam(hostChatRoomId))
        refreshAllMessages()
        observeJob?.cancel()
        observeJob = launchChatStream(chatRoomResult, hostChatRoomId)
        syncJob?.cancel()
        syncJob = launchChatRoomFlow(chatRoomResult, hostChatRoomId)
        processEmoticonResult(emoticonDeferred(hostChatRoomId))
    }

    private fun emitChatRoomUpdate() {
        val currentState = state.value
        val chatRoomInfo = currentState.chatRoomDetail
        // The view event is not logged until both room ids are known.
        if (chatRoomInfo.hostChatRoomId.isEmpty() || chatRoomInfo.chatRoomId.isEmpty()) {
            return
        }
        eventLogger.logEvent(ViewFanChatRoom(currentState))
    }

    // Applies a socket update to this room only: added messages join the recent list, deleted
    // ones leave every list (and playback), updated ones replace their older copies.
    internal suspend fun consumeChatMessage(chatMessage: ChatMessage4, hostChatRoomId: String) {
        chatMessage.byId[hostChatRoomId]?.let { messages ->
            // The artist's messages that come in while the list is scrolled up are counted unread.
            val unread = messages.filterIsInstance<ArtistMessage>()
            if (state.value.bottomScrollable && unread.isNotEmpty()) {
                reduceState { s ->
                    val (first, _, count) = s.unreadMessageCount
                    s.copy(unreadMessageCount = Triple(first ?: unread.first().messageId, (unread.last() as? TextMessage2)?.content, count + unread.size))
                }
            }
            addToRecentMessages(messages)
            // A new artist message restores the maximum message count. Fan-only batches leave it
            // as it is.
            if (messages.any { it is ArtistMessage }) {
                reduceState(RestoreMaxMessageCount.INSTANCE)
            }
        }
        chatMessage.byHostId[hostChatRoomId]?.let { deleted ->
            val ids = deleted.mapNotNull { it.messageId }.toSet()
            reduceState { s ->
                s.copy(
                    poolMessages = s.poolMessages.filterNot { it.messageId in ids },
                    recentMessages = s.recentMessages.filterNot { it.messageId in ids },
                )
            }
            deletePlayingMessages(ids)
        }
        chatMessage.byMention[hostChatRoomId]?.let { replaced ->
            val byId = replaced.associateBy { it.messageId }
            reduceState { s ->
                s.copy(
                    poolMessages = s.poolMessages.map { byId[it.messageId] ?: it },
                    recentMessages = s.recentMessages.map { byId[it.messageId] ?: it },
                )
            }
        }
    }

    // Handles notice overlay actions. Every branch falls through to CloseNotice, so the overlay
    // closes whether the notice was dismissed, snoozed or confirmed.
    internal suspend fun handleBFFNoticeAction(action: ChatRoomOverlayAction) {
        when (action) {
            // Dismissing stores nothing, so the notice can show again later.
            NoticeDismissed -> {}

            NoticeExpiryIn24Hours -> {
                val roomInfo = state.value.chatRoomDetail
                // The expiry is set only when the room has a notice. It is keyed by the artist id
                // taken from the current room info.
                roomInfo.notice?.let {
                    setChatRoomNoticeExpiryTimeUseCase(
                        NoticeExpiryParam(
                            artiId = roomInfo.host.userId,
                            time = NoticeExpiryParam.TIME.DAY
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
        reduceState(CloseNotice.INSTANCE)
    }

    /**
     * 공지 확인을 처리한 뒤 채팅방 공지의 만료 시간을 30분으로 설정합니다.
     * **/
    private suspend fun processNoticeConfirm() {
        val chatRoom = state.value.chatRoomDetail
        val artiId = chatRoom.host.userId
        when (chatRoom.notice) {
            null -> Unit
            // The subscription notice opens the store's subscriptions.
            ChatRoomDetail.Notice.SUBSCRIPTION -> emitEffect(ChatRoomSubscriptionEvent)
            ChatRoomDetail.Notice.PROMOTION -> {
                val url = getChatRoomPromotionChinaUrlUseCase(ArtiIdParam(artiId)).url
                emitEffect(ToBFFStore(url))
            }
        }
        // This runs after every notice branch, including when there is no notice, so each
        // confirmation sets this host's notice expiry to 30 minutes.
        val params = NoticeExpiryParam(
            artiId,
            NoticeExpiryParam.TIME.THIRTY
        )
        setChatRoomNoticeExpiryTimeUseCase(params)
    }

    // Both branches translate the same message list. The difference is that DontShowAgain first
    // records that the info is not to be shown again.
    internal suspend fun handleBatchTranslationAction(action: ChatRoomPickerAction) {
        reduceState(ShowLoading.INSTANCE)
        when (action) {
            is OnClickConfirm -> {
                handleBatchTranslatedMessages(action.translatedMessages)

            }
            is OnClickDontShow -> {
                // The flag is saved before translating, so it is stored even if the translation
                // step fails.
                setIsBatchTranslationInfoShownUseCase()
                handleBatchTranslatedMessages(action.translatedMessages)
            }
        }
        // HideLoading is reached only when the steps above return normally. An exception leaves
        // the loading state set until handleException hides it.
        reduceState(HideLoading.INSTANCE)
    }

    internal suspend fun handleEmoticonAction(action: ChatRoomPreviewAction) {
        val current = state.value
        when (action) {
            is OnClickDownloadPack -> downloadEmoticonItems(action.packId)
            is OnClickItem -> reduceState { it.copy(emoticonState = it.emoticonState.copy(selectedItem = action.item)) }
            is OnClickTab -> updateEmoticonItems(action.tabType)
            is OnClickRecommend -> {
                // The analytics event is logged before the detail effect is emitted.
                eventLogger.logEvent(ClickSectionViewEmoticonDetail(current.chatRoomDetail, action.packId))
                emitEffect(ToEmoticonDetail(action.packId))
            }
            is OnClickPreviewClose -> reduceState(ClearSelectedEmoticonItem.INSTANCE)
            // Toggles the emoticon picker; with no message left to send it only refreshes the countdown.
            ToggleEmoticonPicker -> {
                if (current.remainMessageCount <= 0) {
                    refreshCountdown()
                    return
                }
                // Closing returns early, so items are not reloaded and the selected preview is kept.
                if (current.emoticonState.showPicker) {
                    reduceState(HideEmoticonPicker.INSTANCE)
                    return
                }
                // Items for the last selected tab are loaded before the picker is marked shown.
                updateEmoticonItems(current.emoticonState.selectedTab)
                reduceState(ShowEmoticonPicker.INSTANCE)
                reduceState(ClearSelectedEmoticonItem.INSTANCE)
            }
        }
    }

    /**
     * 이모티콘 팩 업데이트
     * **/
    private suspend fun processEmoticonResult(emoticon: EmoticonPanelState) {
        // Recommendations are shown by their representative items.
        reduceState {
            it.copy(emoticonState = it.emoticonState.copy(
                availablePacks = emoticon.availableEmoticonPacks,
                recommendEmoticons = emoticon.recommendEmoticons.flatMap { r -> r.items },
            ))
        }
        // Cancelling first keeps a single observer running, because each new result replaces the
        // previous observation.
        emoticonJob?.cancel()
        emoticonJob = viewModelScope.launch(dispatcher) {
            emoticon.recentEmoticonItemsFlow.collect { recent ->
                reduceState { it.copy(emoticonState = it.emoticonState.copy(recentItems = recent)) }
                updateEmoticonItems(state.value.emoticonState.selectedTab)
            }
        }
    }

    private suspend fun updateEmoticons() {
        val currentState = state.value
        val hostChatRoomId = currentState.chatRoomDetail.hostChatRoomId
        // Without a room nothing is fetched and the items and selected tab stay as they are.
        if (hostChatRoomId.isEmpty()) return
        processEmoticonResult(chatRoomEmoticonUseCase.fetchEmoticons(HostChatRoomCacheParam(hostChatRoomId, false)))
        // This uses the tab read before the fetch, so the tab selected when the call started is
        // the one refreshed.
        updateEmoticonItems(currentState.emoticonState.selectedTab)
    }

    suspend fun downloadEmoticonItems(packId: String) {
        // The progress indicator is set before the download and removed after whichever of the
        // three outcomes returns.
        reduceState(ShowEmoticonDownloadProgress.INSTANCE)
        when (emoticonDownloadUseCase(PackIdParam(packId))) {
            DownloadEmoticonCancelled -> emitEffect(EmoticonDownloadCancelled)
            DownloadEmoticonResults -> emitEffect(EmoticonDownloadFailed)
            DownloadEmoticonSuccess -> updateEmoticons()
        }
        reduceState(HideEmoticonDownloadProgress.INSTANCE)
    }

    /** Scrolls to the first message that came in while the list was scrolled up; they count as read. */
    internal suspend fun scrollToUnread() {
        val current = state.value
        val index = (current.recentMessages + current.poolMessages).indexOfFirst { it.messageId == current.unreadMessageCount.first }
        reduceState { it.copy(unreadMessageCount = Triple(null, null, 0)) }
        // The first unread message sits after the messages being sent in the reversed list.
        if (index >= 0) emitEffect(ScrollToCenter(current.sendingMessages.size + index))
    }

    internal suspend fun handleMessageOptionsAction(action: ChatRoomAction) {
        when (action) {
            OnClickSend -> handleReplySend()

            is OnBottomScrollableChanged -> reduceState { it.copy(bottomScrollable = action.bottomScrollable) }

            ClearFocus -> emitEffect(ClearFocus)

            ScrollToBottom -> emitEffect(ScrollToCenter(0))

            // Reaching the newest message, or seeing the first unread one, reads them all.
            is BottomReached -> if (action.isAtBottom) reduceState { it.copy(unreadMessageCount = Triple(null, null, 0)) }
            is ChatRoomIndexVisibilityChanged -> if (action.isVisible) reduceState { it.copy(unreadMessageCount = Triple(null, null, 0)) }

            is OnClickTranslate -> {
                // Without a selected language nothing is translated and no loading indicator is
                // shown.
                val selectLang = state.value.chatRoomDetail.translationLanguage ?: return
                reduceState(ShowLoading.INSTANCE)
                translate(action.message, selectLang)
                reduceState(HideLoading.INSTANCE)
            }

            is OnClickBatchTranslate -> {
                val detail = state.value.chatRoomDetail
                val selectLang = detail.translationLanguage ?: return
                reduceState(ShowLoading.INSTANCE)
                batchTranslate(detail.chatRoomId, action.message, selectLang)
                reduceState(HideLoading.INSTANCE)
            }

            // The state holds no played position, so resuming plays the clip from its start.
            is OnClickResume -> playAudio(action.message)
            is OnClickPlay -> playAudio(action.message)

            is OnClickPause -> {
                val id = action.message.messageId
                reduceState { s -> s.playingMessages[id]?.let { s.copy(playingMessages = s.playingMessages + (id to it.copy(mode = AudioPlaybackState.Mode.PAUSE))) } ?: s }
                emitEffect(PauseAudio)
            }

            is OnClickRetrySending -> handleReplySendRetry(action.sendingMessage)

            is OnClickCancelSending -> {
                val code = action.sendingMessage.code
                // Cancelling a pending send gives its slot back to the message limit count.
                reduceState { s ->
                    s.copy(
                        sendingMessages = s.sendingMessages.filterNot { it.code == code },
                        remainMessageCount = s.remainMessageCount + 1,
                    )
                }
            }

            is OnClickMentionedMessage -> reduceState { it.copy(mentionDetailMessage = action.message) }

            is OnClickCopy -> emitEffect(CopyMessage(action.content))

            // Images and videos both open the slider, located by the message creation time in
            // milliseconds.
            is OnClickImage -> emitEffect(ToImageSlider(action.message.createdAt.time))
            is OnClickVideo -> emitEffect(ToImageSlider(action.message.createdAt.time))

            is OnClickDownloadAudio -> emitEffect(DownloadAudio(action.audioMessage.audioUrl))

            // Asks the screen to confirm; OnClickHideConfirm then hides it.
            is OnClickHide -> emitEffect(MessageHide(action.message.messageId ?: return))

            // A press on the artist's picture opens the artist's profile.
            OnClickArti -> emitEffect(ToArtiProfile(state.value.chatRoomDetail.host.userId))

            else -> Unit
        }
    }

    /**
     * A photo or video picked from the album ([path] a readable copy of it): it goes up with its
     * size (a video with its first frame as thumbnail), then is sent (a video with its length) and
     * shown as the fan's message.
     */
    fun onActivityResult(path: String?, mimeType: String?) {
        if (path.isNullOrEmpty()) return
        launchInViewModelScope {
            val isVideo = mimeType?.startsWith("video") == true
            var thumbnail = if (isVideo) File.createTempFile("thumbnail", ".jpg") else null
            var runningTime: Long? = null
            val (width, height) = if (isVideo) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    // A video whose first frame can't be read still goes out, without a thumbnail,
                    // as the media picker delivers it; its size is the one the file gives.
                    val frame = retriever.getFrameAtTime(0)
                    if (frame == null) {
                        thumbnail?.delete()
                        thumbnail = null
                    }
                    thumbnail?.outputStream()?.use { frame!!.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    // Its length goes with it, in whole seconds.
                    runningTime = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000
                    (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: frame?.width ?: 0) to
                        (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: frame?.height ?: 0)
                } catch (e: Throwable) {
                    thumbnail?.delete()
                    throw e
                } finally {
                    retriever.release()
                }
            } else {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(path, bounds)
                bounds.outWidth to bounds.outHeight
            }
            val uploaded = try {
                uploadChatMediaUseCase(
                    UploadChatMediaParam(path, mimeType ?: "image/jpeg", width, height, thumbnail?.path),
                )
            } finally {
                thumbnail?.delete()
            }
            val detail = state.value.chatRoomDetail
            chatMessageAccessor.get().sendArtiChatMessage(
                if (isVideo) "video" else "image", UUID.randomUUID().toString(), detail.hostChatRoomId,
                uploaded.url, uploaded.thumbnailUrl, null, null, runningTime,
            )?.let { addToRecentMessages(listOf(it)) }
        }
    }

    private suspend fun playAudio(item: AudioMessage) {
        val audioResourceUri = resolveAudioResource(item)
        reduceState { it.copy(playingMessages = it.playingMessages + (item.messageId to AudioPlaybackState(AudioPlaybackState.Mode.PLAYING, 0L))) }
        emitEffect(PlayAudio(audioResourceUri, 0L, item))
    }

    private suspend fun handleReplySend() {
        val currentState = state.value
        val replyText = currentState.replyInput.first
        val message = TextMessage(
            UUID.randomUUID().toString(),
            SendingChatMessage.Status.PENDING,
            replyText,
            false,
            currentState.emoticonState.selectedItem,
        )
        // The check sees the remaining count from before the send.
        if (!checkReplySendable(currentState.chatRoomDetail, message.content, currentState.remainMessageCount)) {
            return
        }
        // Show the pending message right away, use up one remaining message and clear the input
        // and selected emoticon.
        reduceState { s ->
            s.copy(
                sendingMessages = s.sendingMessages + message,
                remainMessageCount = maxOf(s.remainMessageCount - 1, 0),
            )
        }
        reduceState(ClearReplyInput.INSTANCE)
        reduceState(ClearSelectedEmoticonItem.INSTANCE)
        sendReply(false, message)
    }

    internal suspend fun hideMessage(messageId: String) {
        val hostChatRoomId = state.value.chatRoomDetail.hostChatRoomId
        hideMessageUseCase(HideMessageParam(hostChatRoomId, messageId))
        // Removed locally only after the hide call returns; if it throws, the message stays
        // visible.
        reduceState { s ->
            s.copy(
                poolMessages = s.poolMessages.filterNot { it.messageId == messageId },
                recentMessages = s.recentMessages.filterNot { it.messageId == messageId },
            )
        }
    }

    internal suspend fun refreshAllMessages() {
        val detail = state.value.chatRoomDetail
        // An inclusive request reports whether older messages remain, which paging needs.
        getMessages(OpenChatListRequest(detail.hostChatRoomId, detail.chatRoomId, Date(), true)) { result ->
            reduceState { it.copy(poolMessages = result.messages, recentMessages = emptyList(), hasMoreMessages = result.hasMore ?: false) }
        }
    }

    /** Appends the page [request] names (older than the oldest message held) to the pool. */
    internal suspend fun fetchMessages(request: OpenChatListRequest) {
        if (isFetchingMessages) return
        isFetchingMessages = true
        try {
            val page = loadMessagePageUseCase(request)
            reduceState { s ->
                val known = s.poolMessages.mapNotNull { it.messageId }.toSet()
                s.copy(
                    poolMessages = s.poolMessages + page.messages.filterNot { it.messageId in known },
                    hasMoreMessages = page.hasMore ?: false,
                )
            }
        } finally {
            isFetchingMessages = false
        }
    }

    private suspend fun updateChatRoomBackground() {
        val hostChatRoomId = state.value.chatRoomDetail.hostChatRoomId
        val path = mediaProxyModeUseCase.chatRoomRepository.getChatRoomBackgroundImage(hostChatRoomId)
        reduceState { it.copy(backgroundImagePath = path) }
    }

    /**
     * Persists the batch translation results and applies them to the UI state.
     */
    private suspend fun handleBatchTranslatedMessages(messages: List<TranslatedMessage>) {
        updateBatchTranslateMessagesUseCase(UpdateBatchTranslateParam(messages))
        val byId = LinkedHashMap(messages.associateBy { it.messageId })
        @Suppress("UNCHECKED_CAST")
        reduceState { s ->
            s.copy(
                poolMessages = ChatRoomTranslationHelper.applyTranslations(byId, s.poolMessages) as List<ChatMessage3>,
                recentMessages = ChatRoomTranslationHelper.applyTranslations(byId, s.recentMessages) as List<ChatMessage3>,
            )
        }
    }

    private suspend fun handleReplySendRetry(message: ChatMessage) {
        // The message is marked PENDING before it is resent, so it shows as pending while the
        // retry runs.
        val pending = message.withStatus(SendingChatMessage.Status.PENDING)
        reduceState { s -> s.copy(sendingMessages = s.sendingMessages.map { if (it.code == message.code) pending else it }) }
        sendReply(true, pending)
    }

    suspend fun resolveAudioResource(audio: AudioMessage): Uri {
        val messageId = audio.messageId
        // The proxy is tried only when proxy mode is on. Any exception, a non-OK status, or a null
        // or empty url falls through to the signed address below.
        if (mediaProxyModeUseCase.getMediaProxyModeFlow().first()) {
            try {
                val mediaInfo = chatMessageAccessor.get().getMediaProxy(messageId)
                val proxyUrl = mediaInfo.url
                if (mediaInfo.status == MediaProxyInfo.Status.OK && !proxyUrl.isNullOrEmpty()) {
                    return Uri.parse(proxyUrl)
                }
            } catch (_: Throwable) {
            }
        }
        // 프록시를 쓸 수 없으면 서명된 원본 주소로 재생
        return Uri.parse(audio.audioUrl).buildUpon()
            .appendQueryParameter("Policy", ApiServiceGeneratorImpl.POLICY)
            .appendQueryParameter("Signature", ApiServiceGeneratorImpl.SIGNATURE)
            .appendQueryParameter("Key-Pair-Id", ApiServiceGeneratorImpl.KEY_PAIR_ID)
            .build()
    }

    // Outcomes: rejected removes the temporary message, failed marks it FAILED, success replaces
    // it with the server's message.
    suspend fun sendReply(isRetry: Boolean, message: ChatMessage) {
        val detail = state.value.chatRoomDetail
        val tempId = message.code
        val emoticonId = (message as? TextMessage)?.emoticonItem?.id
        when (
            val result = sendFanMessageUseCase(
                SendArtiMessageParam(isRetry, detail.chatRoomId, detail.hostChatRoomId, message.content ?: "", tempId, emoticonId)
            )
        ) {
            SendRejected -> reduceState { s -> s.copy(sendingMessages = s.sendingMessages.filterNot { it.code == tempId }) }
            SendFailed -> reduceState { s ->
                s.copy(sendingMessages = s.sendingMessages.map { if (it.code == tempId) it.withStatus(SendingChatMessage.Status.FAILED) else it })
            }
            is MessageSuccess2 -> {
                reduceState { s -> s.copy(sendingMessages = s.sendingMessages.filterNot { it.code == tempId }) }
                addToRecentMessages(listOf(result.message))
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
        }
    }

    suspend fun refreshCountdown() {
        val sendChatRule = state.value.chatRoomDetail.sendChatRule ?: return
        val maxMessageCount = sendChatRule.maxSendChatCount ?: return
        // Integer division truncates, so 5400 gives 1 and any interval under 3600 gives 0.
        val countdownDurationInHours = (sendChatRule.chatCountInterval ?: 0) / 3600
        emitEffect(MessageCountExceeded(maxMessageCount, countdownDurationInHours))
    }

    // One message goes through the batch translation call with a single id; its translation is
    // kept and applied to the text (MentionReducer kind 3) or mention (kind 2) it belongs to.
    suspend fun translate(message: ChatMessage3, targetLang: String) {
        val messageId = message.messageId ?: return
        val result = batchTranslateMessagesUseCase(TranslateMessagesParam(arrayListOf(messageId), targetLang))
        // A missing translation returns without touching state.
        val newTranslationMessage = result.translatedMessages.firstOrNull() ?: return
        updateBatchTranslateMessagesUseCase(UpdateBatchTranslateParam(listOf(newTranslationMessage)))
        when (message) {
            is TextMessage2 -> reduceState(MentionReducer(newTranslationMessage, 3))
            is MentionMessage2 -> reduceState(MentionReducer(newTranslationMessage, 2))
            else -> return
        }
    }

    private suspend fun updateEmoticonItems(tabType: TabType) {
        when (tabType) {
            EmoticonAllTab -> reduceState { it.copy(emoticonState = it.emoticonState.copy(items = it.emoticonState.recentItems)) }
            is TabSelected -> {
                // Items are only loaded for packs that are available; the tab is selected either way.
                if (state.value.emoticonState.isPackDownloaded(tabType.packId)) {
                    val items = getEmoticonItemsUseCase(EmoticonPackParam(tabType.packId)).items
                    reduceState { it.copy(emoticonState = it.emoticonState.copy(items = items)) }
                }
            }
            else -> Unit
        }
        reduceState { it.copy(emoticonState = it.emoticonState.copy(selectedTab = tabType)) }
    }

    override suspend fun handleException(throwable: Throwable) {
        // Loading is hidden first, whatever the error, so no failure leaves the spinner showing.
        reduceState(HideLoading.INSTANCE)
        // Authorization, missing user level and permission errors ask the screen to reload instead
        // of being logged.
        when (throwable) {
            is AppException.AuthorizationFailed -> emitEffect(ChatRoomReloadEvent)
            is ChatException.UserLevelIsNull -> emitEffect(ChatRoomReloadEvent)
            is ChatException.FirestorePermissionDenied -> emitEffect(ChatRoomReloadEvent)
            else -> errorLogger.handleError(ChatRoomError(throwable))
        }
    }

    private suspend fun addToRecentMessages(list: List<ChatMessage3>) {
        reduceState { s ->
            val knownIds = (s.poolMessages + s.recentMessages).mapNotNull { it.messageId }.toSet()
            // Newest first, like the loaded pages; an id already held is not added twice.
            s.copy(
                recentMessages = (list.filterNot { it.messageId in knownIds } + s.recentMessages)
                    .sortedByDescending { it.createdAt }
            )
        }
    }

    /**
     * Drops the playback entries of messages that are being deleted.
     */
    suspend fun deletePlayingMessages(selectedStableIds: Set<String>) {
        reduceState { it.copy(playingMessages = it.playingMessages - selectedStableIds) }
    }

    suspend fun getMessages(request: OpenChatListRequest, onComplete: suspend (com.mimeza.fromm.domain.chat.usecases.GetMessagesResult) -> Unit) {
        // A call made while a fetch is in flight returns at once and its onComplete is never
        // invoked.
        if (isFetchingMessages) return
        isFetchingMessages = true
        try {
            onComplete(getMessagesUseCase(request))
        } finally {
            isFetchingMessages = false
        }
    }

    /**
     * Checks run in order: missing rule, length, remaining count, forbidden words. Only the first
     * failure is reported. A message exactly chatMaxLength long passes.
     */
    private suspend fun checkReplySendable(detail: ChatRoomDetail, message: String, sendCount: Int): Boolean {
        val chatRule = detail.sendChatRule ?: return false
        if (message.length > chatRule.chatMaxLength) {
            emitEffect(MessageLengthExceeded(chatRule.chatMaxLength))
            return false
        }
        if (sendCount <= 0) {
            refreshCountdown()
            return false
        }
        // Substring match, so a forbidden word inside a longer word also rejects.
        val forbiddenWord = chatRule.forbiddenWords.firstOrNull { message.contains(it) }
        if (forbiddenWord != null) {
            emitEffect(ForbiddenWordIncluded(forbiddenWord))
            reduceState { it.copy(forbiddenWord = forbiddenWord) }
            return false
        }
        return true
    }

    /**
     * Translates the artist messages from the given one on in one batch; fewer than three is
     * treated as a single translation.
     */
    private suspend fun batchTranslate(chatRoomId: String, message: ChatMessage3, targetLanguage: String) {
        val ids = chatMessageAccessor.get().getTranslatableArtiMessages(
            chatRoomId, Locale.getDefault().language, System.currentTimeMillis(), 100,
        ).filter { (it.createdAt?.time ?: 0L) >= (message.createdAt?.time ?: 0L) }
            .mapNotNull { it.messageId }
        val translatable = batchTranslateMessagesUseCase(TranslateMessagesParam(ArrayList(ids), targetLanguage))
        if (translatable.translatedMessages.size < 3) {
            return translate(message, targetLanguage)
        }
        // The stored flag says whether the batch info is still to be shown ("don't show again"
        // clears it).
        if ((setIsBatchTranslationInfoShownUseCase.chatRoomRepository as ChatRoomRepositoryImpl)
                .fanPreferenceDataSource.shouldShowBatchTranslationInfo()
        ) {
            emitEffect(BatchTranslation(translatable.translatedMessages))
        } else {
            handleBatchTranslatedMessages(translatable.translatedMessages)
        }
    }
}

/** Opens or closes the emoticon picker under the message bar. */
data object ToggleEmoticonPicker : ChatRoomPreviewAction

/** Opens the album for a photo or video to send; the same value asks the screen to open it. */
data object OpenAlbum : ChatRoomAction, ChatRoomEvent

/** Pauses the audio that plays. */
data object PauseAudio : ScrollEvent

data object EmoticonDownloadCancelled : MviMarker

data object EmoticonDownloadFailed : MviMarker
