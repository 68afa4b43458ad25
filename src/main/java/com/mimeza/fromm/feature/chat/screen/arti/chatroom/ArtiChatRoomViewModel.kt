package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.analytics.EventLogger
import app.chat.message.ChatRoomDetail
import app.emoticon.state.EmoticonState
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.platform.media.ImageCompressor
import com.mimeza.fromm.core.platform.media.ImagesResult
import com.mimeza.fromm.core.platform.media.MediaPlaybackState
import com.mimeza.fromm.core.platform.media.VideoCompressor
import com.mimeza.fromm.core.platform.media.VideoResult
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
) : BaseViewModel<ArtiChatRoomState, ChatRoomAction, ChatRoomIntent>(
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

    /** A failure ends any loading the room was showing. */
    override suspend fun handleException(throwable: Throwable) {
        reduceState { it.copy(isLoading = false) }
    }

    /** Entry for the screen's callbacks: every action goes through handleIntent. */
    fun send(action: MviAction) {
        handleIntent(action)
    }

    override fun action(action: ChatRoomAction) {
        when (action) {
            is OnLaunch -> launchInViewModelScope { enterChatRoom(action.hostChatRoomId, action.chatRoomId) }
            is OnInputMessageChanged -> reduceState { it.copy(inputTextAndCursor = action.inputTextAndCursor) }
            SendMessage -> launchInViewModelScope { sendInputMessage() }
            is OnSearchMessages -> launchInViewModelScope { searchMessages(action.query) }
            is OnBottomScrollableChanged -> reduceState { it.copy(bottomScrollable = action.bottomScrollable) }
            is OnMediaMenuVisibilityChanged -> reduceState { it.copy(mediaMenuVisible = action.visible) }
            is OnImagesSelected -> launchInViewModelScope {
                @Suppress("UNCHECKED_CAST")
                uploadImagesWithJob(action.images as List<String>)
            }
            is OnVideoSelected -> launchInViewModelScope { uploadVideo(action.video) }
            else -> Unit
        }
    }

    /** Turns the picker's result into the selection action for images or a video. */
    fun onMediaPicked(result: MediaPlaybackState) {
        when (result) {
            is ImagesResult -> send(OnImagesSelected(ArrayList(result.uris.map { it.toString() })))
            is VideoResult -> send(OnVideoSelected(result.uri.toString()))
        }
    }

    /** Reads the room and its newest page of messages, and marks the room joined now. */
    private suspend fun enterChatRoom(hostChatRoomId: String, chatRoomId: String) {
        reduceState { it.copy(isLoading = true) }
        val result = getChatRoomUseCase(ChatRoomIdsParam(chatRoomId, hostChatRoomId))
        reduceState { it.copy(chatRoomDetail = result.chatRoomDetail, userLevel = result.userLevel) }
        updateLastJoinedAtUseCase(HostChatRoomIdParam(hostChatRoomId))
        val page = getMessagesUseCase(OpenChatListRequest(hostChatRoomId, chatRoomId, Date(), true))
        // The new page holds what was sent or received since the last one: those leave the recent list.
        reduceState { it.copy(isLoading = false, poolMessages = page.messages, recentMessages = emptyList()) }
    }

    /** The input text goes out as a text message and the input is cleared. */
    private suspend fun sendInputMessage() {
        val text = state.value.inputTextAndCursor.first
        reduceState { it.copy(inputTextAndCursor = Triple("", 0, 0)) }
        sendChatMessage(TextMessage(UUID.randomUUID().toString(), SendingChatMessage.Status.PENDING, text, false, null))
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
                MessageStatusUpdater(message.code, SendingChatMessage.Status.FAILED, 0).transform(s) as ArtiChatRoomState
            }
        }
    }

    /** Finds the newest message with the query and shows the messages around it, scrolled to it. */
    private suspend fun searchMessages(query: String) {
        val current = state.value
        val result = searchAndGetMessagesUseCase(
            SearchMessagesParam(current.chatRoomDetail.chatRoomId, query, current.recentMessages, Date(), null),
        )
        if (result !is MatchedMessages) return
        if (result.nearMessages.isNotEmpty()) reduceState { it.copy(poolMessages = result.nearMessages.reversed()) }
        val messages = state.value.poolMessages
        emitEffect(ScrollToCenter(messages.indexOfFirst { it.messageId == result.matched.messageId }))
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
