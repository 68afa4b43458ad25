package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.analytics.EventLogger
import app.chat.message.ChatRoomDetail
import app.emoticon.state.EmoticonState
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import android.content.Context
import androidx.lifecycle.Lifecycle
import android.net.Uri
import app.chat.message.ChatMessage2
import com.mimeza.fromm.domain.chat.usecases.ChatMessageParam
import com.mimeza.fromm.domain.chat.usecases.ReportMessageParam
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState
import com.mimeza.fromm.core.platform.media.ImageItem
import com.mimeza.fromm.core.platform.media.PickedItem
import com.mimeza.fromm.core.platform.media.VideoItem
import com.mimeza.fromm.domain.chat.usecases.SaveUnreadMessageCountParam
import com.mimeza.fromm.feature.chat.component.ImageUploadState
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.platform.media.ImageCompressor
import com.mimeza.fromm.core.platform.media.VideoCompressor
import com.mimeza.fromm.domain.chat.usecases.DeleteMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.ExitChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonItemsUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetRepliedArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetRepliesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetTranslatableArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.HideMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.ObserveChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.ReportMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveUnreadMessageCountUseCase
import com.mimeza.fromm.domain.chat.usecases.SearchAndGetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.SendArtiMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SetInAppVideoPlayerUseCase
import com.mimeza.fromm.domain.chat.usecases.SubmitFeedbackUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateLastJoinedAtUseCase
import com.mimeza.fromm.feature.chat.component.AudioRecordPlayState
import com.mimeza.fromm.feature.chat.component.AudioRecordState
import com.mimeza.fromm.feature.chat.component.CompletedUploadState
import app.chat.message.ChatMessage
import app.chat.message.TextMessage
import app.chat.message.MentionMessage
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomIdParam
import com.mimeza.fromm.domain.chat.usecases.MatchedMessages
import com.mimeza.fromm.domain.chat.usecases.MessageSuccess
import com.mimeza.fromm.domain.chat.usecases.OpenChatListRequest
import com.mimeza.fromm.domain.chat.usecases.SearchMessagesParam
import com.mimeza.fromm.domain.chat.usecases.SendChatMessageParam
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow
import app.chat.message.ChatMessage4
import com.mimeza.fromm.domain.chat.usecases.ChatResult
import com.mimeza.fromm.domain.chat.usecases.ChatRoomParam
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetLiveReplyMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMentionMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateSendingMentionMessageUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.chat.message.Emoticon
import app.compose.lambda2.EmoticonAllTab
import app.compose.lambda2.TabSelected
import app.compose.lambda2.TabType
import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.EmoticonPackParam
import com.mimeza.fromm.domain.chat.usecases.EmoticonPanelState
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomCacheParam
import com.mimeza.fromm.domain.chat.usecases.SaveOnboardingShownUseCase
import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonSelectAction
import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonSelectState
import tab.EmoticonTabType
import upload.UploadMediaUseCase

/**
 * Artist chat room screen logic. The constructor takes the 22 arguments SwitchingProvider2 passes,
 * in its order: the compressors are twentieth and twenty-first, the event logger last. The work
 * of the room (entering, uploads, scrolling, live messages) sits in the extension functions and
 * actions of this package, which reach the view model through state, emitEffect and send.
 */
class ArtiChatRoomViewModel(
    val observeChatRoomUseCase: ObserveChatRoomUseCase,
    val getChatRoomUseCase: GetChatRoomDetailUseCase,
    val getRepliesUseCase: GetRepliesUseCase,
    val hideMessageUseCase: HideMessageUseCase,
    val getMessagesUseCase: GetMessagesUseCase,
    val updateLastJoinedAtUseCase: UpdateLastJoinedAtUseCase,
    val sendArtiMessageUseCase: SendArtiMessageUseCase,
    val uploadMediaUseCase: UploadMediaUseCase,
    val getRepliedArtiMessagesUseCase: GetRepliedArtiMessagesUseCase,
    val deleteMessageUseCase: DeleteMessageUseCase,
    val saveUnreadMessageCountUseCase: SaveUnreadMessageCountUseCase,
    val getTranslatableArtiMessagesUseCase: GetTranslatableArtiMessagesUseCase,
    val searchAndGetMessagesUseCase: SearchAndGetMessagesUseCase,
    val reportMessageUseCase: ReportMessageUseCase,
    val exitChatRoomUseCase: ExitChatRoomUseCase,
    val getChatThemeUseCase: GetChatThemeUseCase,
    val getEmoticonItemsUseCase: GetEmoticonItemsUseCase,
    val setInAppVideoPlayerUseCase: SetInAppVideoPlayerUseCase,
    val submitFeedbackUseCase: SubmitFeedbackUseCase,
    val imageCompressor: ImageCompressor,
    val videoCompressor: VideoCompressor,
    val eventLogger: EventLogger,
    val chatRoomEmoticonUseCase: ChatRoomEmoticonUseCase,
    val saveOnboardingShownUseCase: SaveOnboardingShownUseCase,
    val enterChatRoomUseCase: EnterChatRoomUseCase,
    val getLiveReplyMessagesUseCase: GetLiveReplyMessagesUseCase,
    val translateReplyUseCase: TranslateMessageUseCase,
    val translateMentionMessageUseCase: TranslateMentionMessageUseCase,
    val translateSendingMentionMessageUseCase: TranslateSendingMentionMessageUseCase,
) : BaseViewModel<ArtiChatRoomState, ChatRoomAction, MviMarker>(
    ArtiChatRoomState(
        isLiveChat = false,
        isLoading = false,
        chatRoomDetail = ChatRoomDetail.EMPTY,
        poolMessages = emptyList(),
        recentMessages = emptyList(),
        sendingMessages = emptyList(),
        liveMessages = emptyList(),
        userLevel = ChatUserLevel.ARTI,
        inputTextAndCursor = Triple("", 0, 0),
        bottomScrollable = false,
        mediaMenuVisible = false,
        mediaUploadState = CompletedUploadState(0),
        audioRecordState = AudioRecordState.IDLE,
        audioRecordPlayState = AudioRecordPlayState.IDLE,
        playingMessages = emptyMap(),
        mentionedMessage = null,
        showMentionOnboardingBadge = false,
        mentionDetail = null,
        emoticonState = EmoticonState(),
    ),
) {
    /** The state the screen collects. */
    val uiState: StateFlow<ArtiChatRoomState> get() = state

    /** A failure ends any loading the room was showing and is told in a snack bar. */
    override suspend fun handleException(throwable: Throwable) {
        reduceState { it.copy(isLoading = false) }
        emitEffect(if (throwable is java.io.IOException) ArtiChatRoomNetworkError else ArtiChatRoomUnknownError)
    }

    /** Entry for the screen's callbacks: every action goes through handleIntent. */
    fun send(action: MviAction) {
        handleIntent(action)
    }

    override fun action(action: ChatRoomAction) {
        when (action) {
            is OnLaunch -> launchInViewModelScope { enterChatRoomWork(action.hostChatRoomId, action.chatRoomId) }
            is OnInputMessageChanged -> reduceState { it.copy(inputTextAndCursor = action.inputTextAndCursor) }
            SendMessage -> launchInViewModelScope { sendInputMessage() }
            is OnSearchMessages -> launchInViewModelScope { searchMessages(action.query) }
            PlayAudioAction -> launchInViewModelScope { loadEarlierMessages() }
            is OnBottomScrollableChanged -> reduceState { it.copy(bottomScrollable = action.bottomScrollable) }
            is OnMediaMenuVisibilityChanged -> reduceState { it.copy(mediaMenuVisible = action.visible) }
            is OnImagesSelected -> launchInViewModelScope {
                @Suppress("UNCHECKED_CAST")
                uploadImagesWithJob(action.images as List<String>)
            }
            is OnVideoSelected -> launchInViewModelScope { uploadVideo(action.video) }
            is OnClickCancelSending -> reduceState { s -> s.copy(sendingMessages = s.sendingMessages.filterNot { it.code == action.sendingMessage.code }) }
            is OnClickRetrySending -> launchInViewModelScope {
                reduceState { s -> s.copy(sendingMessages = s.sendingMessages.filterNot { it.code == action.sendingMessage.code }) }
                sendChatMessage(action.sendingMessage)
            }
            is OnClickTranslateReply -> launchInViewModelScope { TranslateReplyAction(this@ArtiChatRoomViewModel, action.message)(translationLanguage()) }
            is OnClickTranslateMention -> launchInViewModelScope { TranslateMentionMessageAction(this@ArtiChatRoomViewModel, action.message)(translationLanguage()) }
            is OnClickTranslateSendingMention ->
                launchInViewModelScope { TranslateSendingMentionMessageAction(this@ArtiChatRoomViewModel, action.sendingMessage)(translationLanguage()) }
            // A voice post loads, then plays (handleChatRoomIntent's player tells when); the others pause.
            is OnClickPlay -> {
                reduceState(AudioPlaybackReducer(action.message, 0))
                launchInViewModelScope { emitEffect(PlayAudio(Uri.parse(action.message.audioUrl), 0L, action.message)) }
            }
            is OnClickPause -> {
                val id = action.message.messageId
                reduceState { s -> s.playingMessages[id]?.let { s.copy(playingMessages = s.playingMessages + (id to it.copy(mode = AudioPlaybackState.Mode.PAUSE))) } ?: s }
                launchInViewModelScope { emitEffect(PauseAudio) }
            }
            is OnClickResume -> {
                reduceState(AudioPlaybackReducer(action.message, 1))
                launchInViewModelScope { emitEffect(ResumeAudio) }
            }
            is OnAudioPrepared -> action.message?.let { reduceState(AudioPlaybackReducer(it, 1)) }
            is OnAudioCompleted -> action.message?.let { m -> reduceState { it.copy(playingMessages = it.playingMessages - m.messageId) } }
            is OnAudioError -> action.message?.let { m -> reduceState { it.copy(playingMessages = it.playingMessages - m.messageId) } }
            // An artist's message opens its replies.
            is OnClickReply -> launchInViewModelScope { emitEffect(ToReply(action.message)) }
            // A fan's text is answered by mentioning it, from its menu or by a swipe.
            is OnClickMention -> reduceState { it.copy(mentionedMessage = action.message) }
            is OnSwipeReply -> reduceState { it.copy(mentionedMessage = action.message) }
            is OnClickMentionMessage -> reduceState { it.copy(mentionDetail = action.message) }
            is OnClickDelete -> launchInViewModelScope {
                deleteMessageUseCase(ChatMessageParam(state.value.chatRoomDetail.hostChatRoomId, action.message))
                val id = action.message.messageId
                reduceState { s ->
                    s.copy(poolMessages = s.poolMessages.filterNot { it.messageId == id }, recentMessages = s.recentMessages.filterNot { it.messageId == id },
                        liveMessages = s.liveMessages.filterNot { it.messageId == id })
                }
                emitEffect(ArtiChatRoomDeleted)
            }
            is OnClickReport -> launchInViewModelScope {
                val reported = runCatching { reportMessageUseCase(ReportMessageParam(state.value.chatRoomDetail.hostChatRoomId, action.message.messageId.orEmpty())) }
                (action.message as? ChatMessage2)?.takeIf { reported.isSuccess }?.let { reduceState(UserInfoUpdater(it, 0)) }
                emitEffect(if (reported.isSuccess) ArtiChatRoomReported else ArtiChatRoomReportFailed)
            }
            // A video opens in the room's media slider, as the fan room's does.
            is OnClickVideo -> launchInViewModelScope { emitEffect(ShowImageSliderAction(action.message.createdAt.time)) }
            else -> Unit
        }
    }

    /** The language the room translates into. */
    private fun translationLanguage(): String = state.value.chatRoomDetail.translationLanguage.orEmpty()

    /**
     * The room screen's inputs: those the room's actions already name go to [send], the others
     * change the state or ask the screen for an effect.
     */
    fun onAction(action: ChatRoomAction) {
        when (action) {
            ChatRoomUserAction.ClickBackground, ChatRoomUserAction.ClickInput ->
                reduceState { it.copy(mediaMenuVisible = false, emoticonState = it.emoticonState.copy(showPicker = false)) }
            ChatRoomUserAction.OpenEmoticonPanel ->
                reduceState { it.copy(mediaMenuVisible = false, emoticonState = it.emoticonState.copy(showPicker = true)) }
            ChatRoomUserAction.ClearSelectedEmoticon -> reduceState(ClearSelectedEmoticonItem.INSTANCE)
            ChatRoomUserAction.ClearMention -> reduceState(ClearMentionedMessage.INSTANCE)
            ChatRoomUserAction.OpenGallery -> {
                reduceState { it.copy(mediaMenuVisible = false) }
                launchInViewModelScope { emitEffect(PickMedia(false)) }
            }
            ChatRoomUserAction.ScrollToBottom -> launchInViewModelScope { emitEffect(ScrollToStart) }
            ChatRoomUserAction.ClickBack -> launchInViewModelScope { emitEffect(ExitChatRoom) }
            ChatRoomUserAction.ClickSetting -> launchInViewModelScope { emitEffect(ToChatSetting) }
            ChatRoomUserAction.CancelMediaUpload, ChatRoomUserAction.DismissMediaUpload ->
                reduceState { it.copy(mediaUploadState = CompletedUploadState(0)) }
            ChatRoomUserAction.RetryMediaUpload -> (state.value.mediaUploadState as? ImageUploadState)?.let { failed ->
                @Suppress("UNCHECKED_CAST")
                launchInViewModelScope { uploadImagesWithJob(failed.filePaths as List<String>) }
            }
            // A picture opens the room's image slider at its message.
            is OnClickImage -> launchInViewModelScope { emitEffect(ShowImageSliderAction(action.message.createdAt.time)) }
            // A message's Copy puts its text on the clipboard (handleChatRoomIntent).
            is OnClickCopy -> launchInViewModelScope { emitEffect(CopyMessage(action.content)) }
            is OnClickItem -> reduceState { it.copy(emoticonState = it.emoticonState.copy(selectedItem = action.emoticonItem)) }
            is OnClickTab -> launchInViewModelScope { updateEmoticonItems(action.tabType) }
            // A long press opens the emoticon's pack in the select sheet.
            is ChatRoomUserAction.LongPressEmoticon -> onEmoticonSelectAction(EmoticonSelectAction.ClickTab(EmoticonTabType.Pack(action.item().packId)))
            else -> send(action)
        }
    }

    /** Back closes what covers the room first: the media menu, then the emoticon panel; else the room closes. */
    fun onBackPressed(isMentionOnboardingVisible: Boolean, isChatGuideVisible: Boolean) {
        val current = state.value
        when {
            isMentionOnboardingVisible -> finishMentionOnboarding()
            isChatGuideVisible -> Unit
            current.emoticonSelectState != null -> reduceState { it.copy(emoticonSelectState = null) }
            current.mediaMenuVisible -> reduceState { it.copy(mediaMenuVisible = false) }
            current.emoticonState.showPicker -> reduceState { it.copy(emoticonState = it.emoticonState.copy(showPicker = false)) }
            else -> launchInViewModelScope { emitEffect(ExitChatRoom) }
        }
    }

    /** The room in front: it is read up to now. */
    fun onStart(event: Lifecycle.Event) = markRead()

    /** Back in the room: its unread count is cleared. */
    fun onResume(event: Lifecycle.Event) {
        val host = state.value.chatRoomDetail.hostChatRoomId
        if (host.isNotEmpty()) launchInViewModelScope { saveUnreadMessageCountUseCase(SaveUnreadMessageCountParam(mapOf(host to 0))) }
    }

    /** Leaving the room: it is read up to now. */
    fun onPause(event: Lifecycle.Event) = markRead()

    private fun markRead() {
        val host = state.value.chatRoomDetail.hostChatRoomId
        if (host.isNotEmpty()) launchInViewModelScope { updateLastJoinedAtUseCase(HostChatRoomIdParam(host)) }
    }

    /** What the gallery picker hands back: pictures open the upload screen, a video goes up. */
    fun onMediaSelected(item: PickedItem) {
        launchInViewModelScope {
            when (item) {
                is ImageItem -> emitEffect(UploadImagesAction(arrayListOf(item.filePath)))
                is VideoItem -> emitEffect(ToUploadVideo(item.filePath))
            }
        }
    }

    /** The record sheet closed: no recording runs on. */
    fun onAudioRecordAction(context: Context) {
        reduceState { it.copy(audioRecordState = AudioRecordState.IDLE) }
    }

    /** A page of the mention onboarding came into view. */
    fun onMentionOnboardingAction(page: Int) = send(MentionOnboardingPageChangedAction(page))

    /** The onboarding ends: the room shows its own messages. */
    fun finishMentionOnboarding() {
        reduceState { it.copy(isOnboarding = false, onboardingMessages = emptyList()) }
        launchInViewModelScope { emitEffect(HideMentionOnboarding) }
    }

    /** The chat guide was read: its sheet closes. */
    fun confirmChatGuide() = launchInViewModelScope { emitEffect(HideEmoticonOnboarding) }

    /** The chat guide was swiped away: its sheet closes. */
    fun dismissChatGuide() = launchInViewModelScope { emitEffect(HideEmoticonOnboarding) }

    /** The one stream of the room's changes that follows it; a new entry replaces it. */
    var roomJob: Job? = null

    /**
     * The room's detail, the artist, its newest messages and its stream (EnterChatRoomUseCase); the
     * newest page comes from the server first while the device holds none of the room's messages.
     * The room is marked joined now.
     */
    suspend fun loadChatRoomData(hostChatRoomId: String, chatRoomId: String): ChatResult {
        getMessagesUseCase(OpenChatListRequest(hostChatRoomId, chatRoomId, Date(), true))
        updateLastJoinedAtUseCase(HostChatRoomIdParam(hostChatRoomId))
        return enterChatRoomUseCase(ChatRoomParam(hostChatRoomId, chatRoomId))
    }

    /** The room's changes as they come: new messages join the recent ones, deleted ones leave the list. */
    suspend fun observeChatStream(chatResult: ChatResult, hostChatRoomId: String) {
        chatResult.chatStream.collect { change ->
            if (change !is ChatMessage4) return@collect
            val added = change.byId[hostChatRoomId].orEmpty()
            val deleted = change.byHostId[hostChatRoomId].orEmpty().mapNotNull { it.messageId }.toSet()
            reduceState { s ->
                val known = (s.poolMessages + s.recentMessages).mapNotNull { it.messageId }.toSet()
                s.copy(
                    poolMessages = s.poolMessages.filterNot { it.messageId in deleted },
                    recentMessages = (s.recentMessages + added.filterNot { it.messageId in known }).filterNot { it.messageId in deleted },
                )
            }
        }
    }

    /**
     * The input text goes out as a text message, or, while a fan's text is mentioned, as its mention
     * (built as ReplyViewModel.sendMentionMessage builds one); the input and the mention are cleared.
     */
    private suspend fun sendInputMessage() {
        val text = state.value.inputTextAndCursor.first
        val emoticon = state.value.emoticonState.selectedItem
        val mentioned = state.value.mentionedMessage
        reduceState { it.copy(inputTextAndCursor = Triple("", 0, 0), mentionedMessage = null, emoticonState = it.emoticonState.copy(selectedItem = null)) }
        sendChatMessage(
            if (mentioned == null) TextMessage(UUID.randomUUID().toString(), SendingChatMessage.Status.PENDING, text, false, emoticon)
            else MentionMessage(UUID.randomUUID().toString(), SendingChatMessage.Status.PENDING, text, mentioned.messageId, mentioned.content, null, false, emoticon,
                mentioned.emoticonItem)
        )
    }

    /** The room's emoticon packs, recommendations and recent emoticons, and whether their onboarding is due. */
    suspend fun loadEmoticonData(hostChatRoomId: String): EmoticonPanelState =
        chatRoomEmoticonUseCase.fetchEmoticons(HostChatRoomCacheParam(hostChatRoomId, false))

    /** The panel shows the loaded packs (the first one's tab) and follows the recent emoticons. */
    suspend fun updateEmoticonState(panel: EmoticonPanelState) {
        val first = panel.availableEmoticonPacks.firstOrNull()
        reduceState {
            it.copy(emoticonState = it.emoticonState.copy(availablePacks = panel.availableEmoticonPacks, recommendEmoticons = panel.recommendEmoticons
                .flatMap { emoticon -> emoticon.items }, selectedTab = if (first != null) TabSelected(first.id) else EmoticonAllTab))
        }
        recommendEmoticons = panel.recommendEmoticons
        updateEmoticonItems(state.value.emoticonState.selectedTab)
        emoticonJob?.cancel()
        emoticonJob = viewModelScope.launch(dispatcher) {
            panel.recentEmoticonItemsFlow.collect { recent ->
                reduceState { it.copy(emoticonState = it.emoticonState.copy(recentItems = recent)) }
                updateEmoticonItems(state.value.emoticonState.selectedTab)
            }
        }
    }

    /** The recommended packs with their emoticons, for the select sheet. */
    private var recommendEmoticons: List<Emoticon> = emptyList()

    /** Follows the recent emoticons of the loaded packs; a new load replaces it. */
    private var emoticonJob: Job? = null

    /** The panel's tab and its emoticons: a pack's, or the recent ones. */
    private suspend fun updateEmoticonItems(tab: TabType) {
        val emoticons = state.value.emoticonState
        val items = when (tab) {
            is TabSelected -> if (emoticons.availablePacks.any { it.id == tab.packId }) getEmoticonItemsUseCase(EmoticonPackParam(tab.packId)).items else emptyList()
            EmoticonAllTab -> emoticons.recentItems
        }
        reduceState { it.copy(emoticonState = it.emoticonState.copy(selectedTab = tab, items = items)) }
    }

    /**
     * The select sheet's clicks: a tab shows its emoticons (a pack's, or the recent ones as the
     * owned), an emoticon is picked for the next message and closes the sheet, a recommended pack
     * opens its tab.
     */
    fun onEmoticonSelectAction(action: EmoticonSelectAction): Unit = launchInViewModelScope {
        when (action) {
            is EmoticonSelectAction.ClickTab -> {
                val emoticons = state.value.emoticonState
                val items = when (val tab = action.tab) {
                    is EmoticonTabType.Pack -> if (emoticons.availablePacks.any { it.id == tab.packId }) getEmoticonItemsUseCase(EmoticonPackParam(tab.packId)).items else emptyList()
                    EmoticonTabType.Owned -> emoticons.recentItems
                    EmoticonTabType.Recommend -> emptyList()
                }
                reduceState {
                    it.copy(emoticonSelectState = EmoticonSelectState(action.tab, it.emoticonState.availablePacks, recommendEmoticons, items,
                        it.emoticonState.availablePacks.isNotEmpty()))
                }
            }
            is EmoticonSelectAction.ClickItem ->
                reduceState { it.copy(emoticonSelectState = null, emoticonState = it.emoticonState.copy(selectedItem = action.item)) }
            is EmoticonSelectAction.ClickRecommend -> onEmoticonSelectAction(EmoticonSelectAction.ClickTab(EmoticonTabType.Pack(action.emoticon.pack.id)))
            // The sheet's download button is never enabled.
            is EmoticonSelectAction.Download -> Unit
        }
    }

    /** The emoticon error was read. */
    fun dismissEmoticonErrorDialog() {
        reduceState { it.copy(isEmoticonErrorVisible = false) }
    }

    /**
     * Shows the message as sending until the server answers: the server's copy then joins the
     * recent messages; a message the room does not take stays, marked FAILED, for a retry.
     */
    suspend fun sendChatMessage(message: ChatMessage) {
        val detail = state.value.chatRoomDetail
        reduceState { it.copy(sendingMessages = it.sendingMessages + message) }
        val result = sendArtiMessageUseCase(SendChatMessageParam(message, detail.chatRoomId, detail.hostChatRoomId, false))
        reduceState { s ->
            if (result is MessageSuccess) {
                s.copy(sendingMessages = s.sendingMessages.filterNot { it.code == message.code }, recentMessages = s.recentMessages + result.message)
            } else {
                (MessageStatusUpdater(message.code, SendingChatMessage.Status.FAILED, 0).transform(s) as ArtiChatRoomState)
                    .copy(isEmoticonErrorVisible = (message as? TextMessage)?.emoticonItem != null)
            }
        }
    }

    /**
     * The page before the oldest message the room shows: the device's, or, when it holds none
     * before it, the server's (GetMessagesUseCase), added at the list's end.
     */
    private suspend fun loadEarlierMessages() {
        val s = state.value
        val oldest = s.poolMessages.lastOrNull { it.createdAt != null } ?: return
        val detail = s.chatRoomDetail
        handleScrollBottomMessages(getMessagesUseCase(OpenChatListRequest(detail.hostChatRoomId, detail.chatRoomId, oldest.createdAt, true)).messages)
    }

    /** Finds the newest message with the query and shows the messages around it, scrolled to it. */
    private suspend fun searchMessages(query: String) {
        val current = state.value
        val result = searchAndGetMessagesUseCase(
            SearchMessagesParam(current.chatRoomDetail.chatRoomId, query, current.recentMessages, Date(), null),
        )
        if (result !is MatchedMessages) return
        if (result.nearMessages.isNotEmpty()) reduceState { it.copy(poolMessages = result.nearMessages.reversed()) }
        // The list holds the messages on their way and the received ones before the page's.
        val s = state.value
        val index = s.poolMessages.indexOfFirst { it.messageId == result.matched.messageId }
        val recentIndex = s.recentMessages.indexOfFirst { it.messageId == result.matched.messageId }
        if (index < 0 && recentIndex < 0) return
        emitEffect(ScrollToCenter(if (index < 0) s.sendingMessages.size + s.recentMessages.lastIndex - recentIndex else s.sendingMessages.size + s.recentMessages.size + index))
    }

    /** All picked images went out: the upload state shows how many. */
    fun onUploadsFinished(count: Int) {
        reduceState { it.copy(mediaUploadState = CompletedUploadState(count)) }
    }

    /** Progress of a single video upload, reported by the upload listener. */
    suspend fun updateVideoUploadProgress(progress: Int) {
        setVideoUploadProgress(progress)
    }
}
