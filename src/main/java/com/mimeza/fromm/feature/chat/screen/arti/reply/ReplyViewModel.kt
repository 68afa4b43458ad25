/*
 * ReplyViewModel runs a reply-thread screen: a pager of root messages (artiMessage), each with a
 * thread of replies loaded page by page, and a composer that sends a mention reply with an
 * optional emoticon. Screen actions enter through action(), which launches one coroutine per
 * action, so two actions can interleave at their suspension points. State changes go through
 * reduceState, and one-off UI events go through emitEffect. Initialize has to run first, because
 * it fills chatRoomDetail, and every later request reads its hostChatRoomId. A page of replies is
 * tied to its thread by currentReply.artiMessage.messageId, and isLoadingReplies and emoticonJob
 * are mutable fields shared by these coroutines.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import app.analytics.EventLogger
import app.analytics.event.CompleteSendMessageArti
import app.analytics.event.ViewReplyOnboarding
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import app.chat.message.MentionMessage2
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import app.chat.message.MentionMessage
import app.chat.message.TextMessage2
import app.chat.message.TextMessage3
import com.mimeza.fromm.core.model.common.OnboardingType
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.SnackBarRequest
import com.mimeza.fromm.domain.chat.usecases.ChatOpenRequest
import com.mimeza.fromm.domain.chat.usecases.ChatMessageParam
import com.mimeza.fromm.domain.chat.usecases.DeleteMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonSuccess
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonCancelled
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonResults
import com.mimeza.fromm.domain.chat.usecases.GetRepliedArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.EmoticonPackParam
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonItemsUseCase
import com.mimeza.fromm.domain.chat.usecases.PackIdParam
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomCacheParam
import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMentionOnboardingStateUseCase
import com.mimeza.fromm.domain.chat.usecases.MessagesBeforeParam
import com.mimeza.fromm.domain.chat.usecases.GetRepliesUseCase
import com.mimeza.fromm.domain.chat.usecases.MessageSuccess
import com.mimeza.fromm.domain.chat.usecases.NoMediaSource
import com.mimeza.fromm.domain.chat.usecases.RepliesEmpty
import com.mimeza.fromm.domain.chat.usecases.RepliesSuccess
import com.mimeza.fromm.domain.chat.usecases.ReportMessageParam
import com.mimeza.fromm.domain.chat.usecases.ReportMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.BrowserUiState
import com.mimeza.fromm.domain.chat.usecases.SendFailure
import com.mimeza.fromm.domain.chat.usecases.ImageUploadSource
import com.mimeza.fromm.domain.chat.usecases.SendChatMessageParam
import com.mimeza.fromm.domain.chat.usecases.SendArtiMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SendForbidden
import com.mimeza.fromm.domain.chat.usecases.OnboardingParam
import com.mimeza.fromm.domain.chat.usecases.SaveOnboardingShownUseCase
import com.mimeza.fromm.domain.chat.usecases.MessageTranslationParam
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageUseCase
import app.emoticon.state.EmoticonState
import app.compose.lambda2.TabSelected
import app.compose.lambda2.EmoticonAllTab
import app.compose.lambda2.TabType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

/**
 * The starting state holds ChatRoomDetail.EMPTY, ChatUserLevel.MANAGER, no messages, a
 * CurrentReply on EMPTY_ARTI with no replies, empty input text with cursor 0 to 0, and a default
 * EmoticonState, until initData replaces the room, level, messages and thread.
 */
class ReplyViewModel(
    private val chatRoomDetailUseCase: GetChatRoomDetailUseCase,
    private val onboardingStateUseCase: GetMentionOnboardingStateUseCase,
    private val showOnboardingUseCase: SaveOnboardingShownUseCase,
    private val getMessagesUseCase: GetRepliedArtiMessagesUseCase,
    private val getRepliesUseCase: GetRepliesUseCase,
    private val translateUseCase: TranslateMessageUseCase,
    private val deleteReplyUseCase: DeleteMessageUseCase,
    private val reportReplyUseCase: ReportMessageUseCase,
    private val sendMessageUseCase: SendArtiMessageUseCase,
    private val getEmoticonsUseCase: ChatRoomEmoticonUseCase,
    private val getEmoticonItemsUseCase: GetEmoticonItemsUseCase,
    private val getEmoticonStatusUseCase: DownloadEmoticonUseCase,
    private val analyticsLogger: EventLogger,
) : BaseViewModel<ReplyState, ReplyAction, Any>(
    ReplyState(
        ChatRoomDetail.EMPTY,
        ChatUserLevel.MANAGER,
        emptyList(),
        CurrentReply(EMPTY_ARTI, emptyList(), false),
        false,
        false,
        null,
        Triple(null, "", 0 to 0),
        false,
        false,
        EmoticonState(),
    )
) {

    /**
     * Read-only view of the same state flow that reduceState updates.
     */
    val uiState: StateFlow<ReplyState> get() = state

    // Reply chosen by the user for reporting.
    var selectedReply: ChatMessage3? = null

    /**
     * Set for the duration of getReplies. LoadReplies and loadEarlierReplies check it before
     * starting a page, but showThread and initData call getReplies without checking it.
     */
    private var isLoadingReplies = false

    /**
     * Sent with the analytics event after a successful mention send and cleared by
     * closeMentionedMessage. Both calls from action pass null.
     */
    var currentSelectedMessageText: String? = null

    /**
     * The single collector of recent emoticon updates. updateEmoticons cancels the previous
     * collector before starting a new one, so repeated refreshes do not stack collectors.
     */
    private var emoticonJob: Job? = null

    override fun action(action: ReplyAction) {
        // Every action is launched as its own coroutine on dispatcher, so a long send or load does
        // not block the next action.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is Initialize ->
                    initData(action.chatRoomId, action.hostChatRoomId, action.messageId, action.baseTime)
                is LoadArtiMessages -> getArtiMessages(action.lastDate, action.prevDate)
                is LoadReplies -> if (!isLoadingReplies) getReplies(action.date)
                // A pull-to-refresh always asks for the newest page of the current thread.
                RefreshReplies -> refreshReplies()
                is OnSwipeReply -> selectMentionedMessage(action.mentionedMessage, null)
                is OnMentionReply -> selectMentionedMessage(action.message, null)
                is OnClickMentionClose -> closeMentionedMessage()
                is OnInputTextAndCursorUpdated -> reduceState { state ->
                    val (text, start, end) = action.inputTextAndCursor
                    // Only the text and the cursor range are kept from the input, and the Triple's
                    // first element is reset to null on every edit.
                    state.copy(inputTextAndCursor = Triple(null, text, start to end))
                }
                is SendMentionMessage -> sendMentionMessage(action.isAnonymous)
                is OnTranslateReply -> translateReply(action.message, state.value.chatRoomDetail.translationLanguage.orEmpty())
                is OnDeleteReply -> deleteReply(action.message)
                is OnReportReply -> { selectedReply = action.message; reportReply() }
                // The reply's text goes to the clipboard (ReplyScreenScrollEffect) and the snack bar tells so.
                is OnCopyReply -> { emitEffect(CopyMessage(action.content)); emitEffect(ArtiReplyCopied) }
                is ReplyInteraction -> handleEmoticonAction(action)
                is DialogRequest -> showThread(action.page)
                // Closing the dialog pages up to older replies of the current thread.
                DialogRequestClosed -> loadEarlierReplies()
                // Only emits an effect, with no state change.
                OnClickScrollToBottom -> emitEffect(CacheDirectoryImplFlush)
                else -> Unit
            }
        }
    }

    /**
     * AuthorizationFailed gets its own effect, and every other throwable maps to ShowError.
     */
    override suspend fun handleException(e: Throwable) {
        when (e) {
            is AppException.AuthorizationFailed -> {
                emitEffect(ShowAuthorizationError)
            }
            else -> {
                emitEffect(ShowError)
            }
        }
    }


    /** A dialog's button (ReplyScreenDialogEffect): ChatRoomEventThree leaves the thread; the other only closes the dialog. */
    fun handleViewEvent(event: ReplyViewEvent) {
        // Events other than ChatRoomEventThree are ignored here.
        if (event == ChatRoomEventThree) launchInViewModelScope { emitEffect(event) }
    }

    /** The pager's page: its artist message's thread is shown, with its newest replies. */
    private suspend fun showThread(page: Int) {
        // A page index outside the messages list, such as 5 with 3 messages, does nothing.
        val message = state.value.messages.getOrNull(page) ?: return
        // Settling on the thread already shown keeps its loaded replies instead of reloading them.
        if (message.messageId == state.value.currentReply.artiMessage.messageId) return
        // The new thread starts with no replies and noMoreReplies false, so replies of the
        // previous thread are not shown under it.
        reduceState { state -> state.copy(currentReply = CurrentReply(message, emptyList(), false)) }
        // Date() asks for replies before now, which is the newest page.
        getReplies(Date())
    }

    /** Paging up: the replies sent before the oldest one shown, unless the thread has no more. */
    private suspend fun loadEarlierReplies() {
        val thread = state.value.currentReply
        // mergeReplies keeps replies newest first, so the last one is the oldest. With no replies
        // shown, nothing is loaded.
        val oldest = thread.replies.lastOrNull()?.createdAt ?: return
        // Stepping 1 ms back from the oldest reply sets the next page's bound: an oldest reply at
        // 1000 ms asks for replies before Date(999).
        if (!thread.noMoreReplies && !isLoadingReplies) getReplies(Date(oldest.time - 1))
    }

    private suspend fun initData(chatRoomId: String, hostChatRoomId: String, messageId: String, date: Date) {
        // The pager's messages are fetched around the screen's base time for the host room.
        val messages = getMessagesUseCase(SnackBarRequest(hostChatRoomId, date)).messages

        val result = chatRoomDetailUseCase(ChatRoomIdsParam(chatRoomId, hostChatRoomId))
        val chatRoomDetail = result.chatRoomDetail
        val userLevel = result.userLevel

        val result2 = onboardingStateUseCase()

        // When onboarding has not been shown, it is shown once, saved as shown, and logged.
        if (!result2.isOnboardingShown) {
            emitEffect(ShowMentionOnboarding)
            showOnboardingUseCase(OnboardingParam(OnboardingType.MENTION_REPLY))
            analyticsLogger.logEvent(ViewReplyOnboarding(1, chatRoomDetail, "message_thread"))
        }

        val showBadge = result2.showNewBadge
        reduceState { state ->
            state.copy(
                chatRoomDetail = chatRoomDetail,
                userLevel = userLevel,
                messages = messages,
                showMentionOnboardingBadge = showBadge
            )
        }
        // indexOfFirst gives -1 when the opened message is not among the fetched messages.
        val selectedMessageIndex = messages.indexOfFirst { it.messageId == messageId }
        // The thread shown is the one of the message the screen was opened on.
        reduceState { state ->
            state.copy(currentReply = CurrentReply(messages.getOrNull(selectedMessageIndex) ?: EMPTY_ARTI, emptyList(), false))
        }
        // A missing message (-1) scrolls to page 0, and its thread is EMPTY_ARTI.
        emitEffect(ScrollToArtiMessage(if (selectedMessageIndex < 0) 0 else selectedMessageIndex))
        // Loads the newest page of the chosen thread.
        getReplies(Date())
    }

    private suspend fun getReplies(date: Date) {
        val currentState = state.value
        // The thread id is captured before the suspending call so the result can be checked
        // against the thread shown when it arrives.
        val threadId = currentState.currentReply.artiMessage.messageId
        isLoadingReplies = true
        try {
            val result =
                getRepliesUseCase(
                    MessagesBeforeParam(
                        currentState.chatRoomDetail.hostChatRoomId,
                        currentState.currentReply.artiMessage.messageId.orEmpty(),
                        date,
                    )
                )
            when (result) {
                // An empty page ends paging up for this thread only. loadEarlierReplies stops once
                // noMoreReplies is true.
                RepliesEmpty -> {
                    reduceState { state ->
                        if (state.currentReply.artiMessage.messageId != threadId) state
                        else state.copy(currentReply = state.currentReply.copy(noMoreReplies = true))
                    }
                }
                is RepliesSuccess -> {
                    val replies = result.replies
                    // A page of a thread swiped away meanwhile is dropped.
                    reduceState { state ->
                        if (state.currentReply.artiMessage.messageId != threadId) state
                        else state.copy(
                            currentReply =
                                state.currentReply.copy(
                                    replies = mergeReplies(state.currentReply.replies, replies)
                                )
                        )
                    }
                }
                else -> Unit
            }
        } finally {
            // Cleared after the result is merged into state, or when the request fails.
            isLoadingReplies = false
        }
    }

    private suspend fun refreshReplies() {
        val currentState = state.value
        // isLoading stays true until the finally block, whatever the result.
        reduceState { state -> state.copy(isLoading = true) }
        try {
            // Unlike getReplies, this result is merged into whatever thread is current when it
            // returns.
            when (
                val result =
                    getRepliesUseCase(
                        MessagesBeforeParam(
                            currentState.chatRoomDetail.hostChatRoomId,
                            currentState.currentReply.artiMessage.messageId.orEmpty(),
                            Date(),
                        )
                    )
            ) {
                // A refresh with no replies keeps the list and noMoreReplies unchanged.
                RepliesEmpty -> Unit
                is RepliesSuccess -> {
                    // A non-empty refresh allows paging up again, even after an earlier empty
                    // page.
                    reduceState { state ->
                        state.copy(currentReply = state.currentReply.copy(noMoreReplies = false))
                    }
                    val replies = result.replies
                    // Merging drops replies already shown by messageId and keeps the list newest
                    // first.
                    reduceState { state ->
                        state.copy(
                            currentReply =
                                state.currentReply.copy(
                                    replies = mergeReplies(state.currentReply.replies, replies)
                                )
                        )
                    }
                }
                else -> Unit
            }
        } finally {
            // Runs even when the request throws, so the refresh indicator always stops.
            emitEffect(FinishRefresh)
            reduceState { state -> state.copy(isLoading = false) }
        }
    }

    /**
     * isDownloading is set for the whole call. The two known failure results only emit an effect,
     * and any other result reloads the room's emoticons.
     */
    suspend fun downloadEmoticonItems(packId: String) {
        val currentState = state.value
        reduceState { state ->
            state.copy(emoticonState = state.emoticonState.copy(isDownloading = true))
        }

        when (getEmoticonStatusUseCase(PackIdParam(packId))) {
            DownloadEmoticonResults -> {
                emitEffect(ShowEmoticonNotOwned)
            }

            DownloadEmoticonCancelled -> {
                emitEffect(ShowEmoticonExpired)
            }

            else -> {
                // Reloads packs for the room's chatRoomId. SyncEmoticons uses hostChatRoomId
                // instead.
                updateEmoticons(currentState.chatRoomDetail.chatRoomId)
            }
        }

        reduceState { state ->
            state.copy(emoticonState = state.emoticonState.copy(isDownloading = false))
        }
    }

    private suspend fun handleEmoticonAction(emoticonAction: ReplyInteraction) {
        val currentState = state.value
        when (emoticonAction) {
            // Fetches with the true flag and discards the result.
            SyncEmoticons -> getEmoticonsUseCase.fetchEmoticons(HostChatRoomCacheParam(currentState.chatRoomDetail.hostChatRoomId, true))

            is OnClickDownload -> downloadEmoticonItems(emoticonAction.packId)

            is OnClickItem -> {
                val selectedItem = emoticonAction.emoticonItem
                reduceState { state ->
                    state.copy(
                        emoticonState = state.emoticonState.copy(selectedItem = selectedItem)
                    )
                }
            }

            ToggleEmoticonPicker -> {
                val currentEmoticon = currentState.emoticonState
                // The toggle is decided from the state read at the start of this action.
                if (currentEmoticon.showPicker) {
                    reduceState { state ->
                        state.copy(emoticonState = state.emoticonState.copy(showPicker = false))
                    }
                } else {
                    // Items for the current tab are loaded and the keyboard is hidden before the
                    // picker is shown.
                    updateEmoticonItems(currentEmoticon.selectedTab)
                    emitEffect(HideKeyboard)
                    reduceState { state ->
                        state.copy(emoticonState = state.emoticonState.copy(showPicker = true))
                    }
                }
            }

            ClearSelectedEmoticon -> {
                reduceState { state ->
                    state.copy(emoticonState = state.emoticonState.copy(selectedItem = null))
                }
            }

            is OnClickTab -> {
                val tabType = emoticonAction.tabType
                reduceState { state ->
                    state.copy(emoticonState = state.emoticonState.copy(selectedTab = tabType))
                }
                // updateEmoticonItems writes the tab again together with its items, so the two
                // stay paired.
                updateEmoticonItems(tabType)
            }
            else -> Unit
        }
    }

    suspend fun updateEmoticons(chatRoomId: String) {
        val currentState = state.value
        val result =
            getEmoticonsUseCase.fetchEmoticons(HostChatRoomCacheParam(chatRoomId, false))

        // The first available pack becomes the selected tab, or EmoticonAllTab when no packs are
        // returned.
        val packs = result.availableEmoticonPacks
        reduceState { state ->
            val firstPack = packs.firstOrNull()
            state.copy(
                emoticonState =
                    state.emoticonState.copy(
                        selectedTab = if (firstPack != null) TabSelected(firstPack.id) else EmoticonAllTab,
                        availablePacks = packs
                    )
            )
        }

        // Items are loaded for the tab that was selected before the packs were refreshed.
        updateEmoticonItems(currentState.emoticonState.selectedTab)

        // Only one recent-items collector runs at a time.
        emoticonJob?.cancel()
        emoticonJob =
            viewModelScope.launch(dispatcher) {
                result.recentEmoticonItemsFlow.collect {
                    // Each emission reloads items for the tab selected at that moment, not the tab
                    // selected when collection started.
                    updateEmoticonItems(state.value.emoticonState.selectedTab)
                }
            }
    }

    /**
     * A pack tab loads items only when its packId is among availablePacks, and otherwise shows an
     * empty list. EmoticonAllTab shows recentItems without a request.
     */
    suspend fun updateEmoticonItems(tab: TabType) {
        val currentState = state.value
        val updatedItems =
            when (tab) {
                is TabSelected -> {
                    val currentPack = tab.packId

                    if (currentState.emoticonState.availablePacks.any { it.id == currentPack }) {
                        getEmoticonItemsUseCase(EmoticonPackParam(currentPack)).items
                    } else {
                        emptyList()
                    }
                }

                EmoticonAllTab -> {
                    currentState.emoticonState.recentItems
                }
            }

        // The tab and its items are written in one reduce, so the picker never shows items from
        // another tab.
        reduceState { state ->
            state.copy(
                emoticonState = state.emoticonState.copy(selectedTab = tab, items = updatedItems)
            )
        }
    }

    private suspend fun sendMentionMessage(isAnonymous: Boolean) {
        val currentState = state.value
        // Without a mentioned message there is nothing to reply to, so nothing is sent.
        val mentionedMessage = currentState.mentionedMessage ?: return
        reduceState { state -> state.copy(isSending = true) }

        val (_, text) = currentState.inputTextAndCursor
        // Blank input such as "   " becomes "", and null becomes "".
        val chatId = text.orEmpty().ifBlank { "" }
        // The pending message gets a random UUID and PENDING status before it is sent.
        val pendingMessage =
            MentionMessage(
                UUID.randomUUID().toString(),
                SendingChatMessage.Status.PENDING,
                chatId,
                mentionedMessage.messageId,
                mentionedMessage.content,
                null,
                isAnonymous,
                currentState.emoticonState.selectedItem,
                mentionedMessage.emoticonItem
            )

        // The chosen emoticon is cleared before sending. pendingMessage already holds it.
        reduceState { state ->
            state.copy(emoticonState = state.emoticonState.copy(selectedItem = null))
        }

        val chatRoomDetail = currentState.chatRoomDetail
        val result =
            sendMessageUseCase(
                SendChatMessageParam(
                    pendingMessage,
                    chatRoomDetail.chatRoomId,
                    chatRoomDetail.hostChatRoomId,
                    false
                )
            )

        when (result) {
            is MessageSuccess -> {
                emitEffect(ReplySent)

                // Analytics are logged only when both room ids are non-empty and the returned
                // message is a MentionMessage2.
                if (chatRoomDetail.chatRoomId.isNotEmpty() && chatRoomDetail.hostChatRoomId.isNotEmpty()) {
                    val sentMessage = result.message
                    if (sentMessage is MentionMessage2) {
                        analyticsLogger.logEvent(
                            CompleteSendMessageArti(
                                sentMessage,
                                chatRoomDetail,
                                "message_thread",
                                currentSelectedMessageText,
                                pendingMessage.emoticonItem != null
                            )
                        )
                    }
                }
                // After a successful send the mention, the emoticon and the picker are cleared.
                closeMentionedMessage()
            }

            // On a restricted, banned or limit-exceeded send, the mention stays open.
            SendForbidden -> {
                emitEffect(ShowSendRestricted)
            }

            BrowserUiState -> {
                emitEffect(ShowSendBanned)
            }

            ImageUploadSource -> {
                emitEffect(ShowSendLimitExceeded)
            }

            // When the mentioned message no longer exists, the mention is closed before the effect
            // is shown.
            NoMediaSource -> {
                closeMentionedMessage()
                emitEffect(ShowMentionedMessageDeleted)
            }

            else -> {
                closeMentionedMessage()
                emitEffect(ShowSendFailed)
            }
        }

        // isSending is reset after every branch that returns normally.
        reduceState { state -> state.copy(isSending = false) }
    }

    private suspend fun selectMentionedMessage(mentionedMessage: TextMessage3, mentionText: String?) {
        val currentState = state.value
        currentSelectedMessageText = mentionText
        reduceState { state ->
            state.copy(mentionedMessage = mentionedMessage)
        }
        // A scroll is requested only when the mentioned message is among the replies shown. -1
        // returns without one.
        val indexOfSelected =
            currentState.currentReply.replies.indexOfFirst {
                it.messageId == mentionedMessage.messageId
            }
        if (indexOfSelected < 0) return
        emitEffect(ScrollToFanReply(indexOfSelected))
    }

    /**
     * Clears the mention, the chosen emoticon, the picker and the analytics text together.
     */
    suspend fun closeMentionedMessage() {
        reduceState { state -> state.copy(mentionedMessage = null) }
        reduceState { state ->
            state.copy(emoticonState = state.emoticonState.copy(selectedItem = null))
        }
        reduceState { state ->
            state.copy(emoticonState = state.emoticonState.copy(showPicker = false))
        }
        currentSelectedMessageText = null
    }

    private suspend fun translateReply(message: ChatMessage3, targetLanguage: String) {
        // The text to translate is the content of a TextMessage2 or TextMessage3, and "" for any
        // other message type.
        reduceState { state -> state.copy(isLoading = true) }

        val result =
            translateUseCase(
                MessageTranslationParam(
                    message.messageId.orEmpty(),
                    (message as? TextMessage2)?.content ?: (message as? TextMessage3)?.content.orEmpty(),
                    targetLanguage
                )
            )

        val translated = result.translatedMessage

        // A null translation changes nothing but isLoading.
        if (translated != null) {
            reduceState { state ->
                state.copy(
                    currentReply =
                        state.currentReply.copy(
                            artiMessage = (state.currentReply.artiMessage as? TextMessage2)
                                ?.copy(translated = mapOf(translated.languageCode to translated.translatedText))
                                ?: state.currentReply.artiMessage
                        )
                )
            }
        }

        reduceState { state -> state.copy(isLoading = false) }
    }

    private suspend fun deleteReply(reply: ChatMessage3) {
        val currentState = state.value
        // A throw here skips the local removal and the ReplyDeleted effect.
        deleteReplyUseCase(
            ChatMessageParam(currentState.chatRoomDetail.hostChatRoomId, reply)
        )

        // The reply is removed locally by messageId only after the delete call returns without
        // throwing.
        reduceState { state ->
            state.copy(
                currentReply =
                    state.currentReply.copy(
                        replies = state.currentReply.replies.filterNot { it.messageId == reply.messageId }
                    )
            )
        }
        emitEffect(ReplyDeleted)

        // The !! requires canShowMention() to be true only while mentionedMessage is set. If the
        // deleted reply is the one being mentioned, the mention is closed.
        if (currentState.canShowMention() &&
            reply.messageId == currentState.mentionedMessage!!.messageId
        ) {
            closeMentionedMessage()
        }
    }

    private suspend fun reportReply() {
        val currentState = state.value
        // Reporting needs a reply chosen first. OnReportReply sets it just before this call.
        val reply = selectedReply ?: return
        // The report goes out with the reply's messageId, or "" when it has none.
        reportReplyUseCase(ReportMessageParam(currentState.chatRoomDetail.hostChatRoomId, reply.messageId.orEmpty()))

        // The selected reply must be a fan's TextMessage3, or this cast throws after the report
        // has already been sent.
        val reportedReply = reply as TextMessage3
        reduceState { state ->
            state.copy(
                currentReply =
                    state.currentReply.copy(
                        replies = state.currentReply.replies.filterNot { it.messageId == reportedReply.messageId }
                    )
            )
        }
        emitEffect(ReplyReported)

        if (currentState.canShowMention() &&
            reply.messageId == currentState.mentionedMessage!!.messageId
        ) {
            closeMentionedMessage()
        }
        // Cleared only when the report and the local removal complete.
        selectedReply = null
    }

    suspend fun getArtiMessages(lastDate: Date?, prevDate: Date?) {
        val currentState = state.value
        val messages = getMessagesUseCase(
            ChatOpenRequest(
                currentState.chatRoomDetail.hostChatRoomId,
                lastDate,
                prevDate
            )
        ).messages

        // Without a last date the page is the latest one and replaces the list.
        val isLatestPage = lastDate == null

        // An older page is placed before the current list: with 2 new messages and 3 shown, the
        // list becomes the 2 followed by the 3.
        reduceState { state ->
            state.copy(
                messages = if (isLatestPage) messages else messages + state.messages
            )
        }
    }
}

/** The artist message of a thread not chosen yet. */
private val EMPTY_ARTI = TextMessage2("", "", Date(0), false, null, "", false, null, TextMessage2.UserType.STAR, null, null)

/** Replies already shown and a new page, each reply once, newest first (the reversed list's bottom item). */
private fun mergeReplies(shown: List<ChatMessage3>, page: List<Any?>): List<ChatMessage3> =
    (shown + page.filterIsInstance<ChatMessage3>()).distinctBy { it.messageId }.sortedByDescending { it.createdAt }
