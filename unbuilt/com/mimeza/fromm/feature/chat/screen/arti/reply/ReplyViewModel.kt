package com.mimeza.fromm.feature.chat.screen.arti.reply

import analytics.AnalyticsLogger
import analyticsevent.MentionMessageSentEvent
import analyticsevent.OnboardingViewEvent
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.chat.ArtiChatMessage
import app.chat.message.ChatMessage
import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.model.chat.MentionReplyMessage
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.core.model.chat.SendingMentionMessage
import com.mimeza.fromm.core.model.common.OnboardingType
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.ArtiMessagesAroundParams
import com.mimeza.fromm.domain.chat.usecases.ArtiMessagesPageParams
import com.mimeza.fromm.domain.chat.usecases.DeleteReplyParams
import com.mimeza.fromm.domain.chat.usecases.DeleteReplyUseCase
import com.mimeza.fromm.domain.chat.usecases.EmoticonPackAvailable
import com.mimeza.fromm.domain.chat.usecases.EmoticonPackExpired
import com.mimeza.fromm.domain.chat.usecases.EmoticonPackNotOwned
import com.mimeza.fromm.domain.chat.usecases.GetArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailParams
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonItemsParams
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonItemsUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonPackStatusParams
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonPackStatusUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonPacksParams
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonPacksUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMentionOnboardingStateUseCase
import com.mimeza.fromm.domain.chat.usecases.GetRepliesParams
import com.mimeza.fromm.domain.chat.usecases.GetRepliesUseCase
import com.mimeza.fromm.domain.chat.usecases.MentionMessageSent
import com.mimeza.fromm.domain.chat.usecases.MentionedMessageDeleted
import com.mimeza.fromm.domain.chat.usecases.NoReplies
import com.mimeza.fromm.domain.chat.usecases.RepliesLoaded
import com.mimeza.fromm.domain.chat.usecases.ReportReplyParams
import com.mimeza.fromm.domain.chat.usecases.ReportReplyUseCase
import com.mimeza.fromm.domain.chat.usecases.SendBanned
import com.mimeza.fromm.domain.chat.usecases.SendFailed
import com.mimeza.fromm.domain.chat.usecases.SendLimitExceeded
import com.mimeza.fromm.domain.chat.usecases.SendMentionMessageParams
import com.mimeza.fromm.domain.chat.usecases.SendMentionMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SendRestricted
import com.mimeza.fromm.domain.chat.usecases.SetOnboardingShownParams
import com.mimeza.fromm.domain.chat.usecases.SetOnboardingShownUseCase
import com.mimeza.fromm.domain.chat.usecases.SyncEmoticonsUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageParams
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageUseCase
import app.emoticon.state.EmoticonState
import emoticontab.EmoticonPackTab
import emoticontab.EmoticonStoreTab
import emoticontab.EmoticonTabType
import emoticontab.RecentEmoticonTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

/**
 * Screen model for one reply thread under an artist message. Each action runs in its own
 * coroutine, and any exception is turned into an error effect by handleException.
 */
class ReplyViewModel(
    private val chatRoomDetailUseCase: GetChatRoomDetailUseCase,
    private val onboardingStateUseCase: GetMentionOnboardingStateUseCase,
    private val showOnboardingUseCase: SetOnboardingShownUseCase,
    private val getMessagesUseCase: GetArtiMessagesUseCase,
    private val getRepliesUseCase: GetRepliesUseCase,
    private val translateUseCase: TranslateMessageUseCase,
    private val deleteReplyUseCase: DeleteReplyUseCase,
    private val reportReplyUseCase: ReportReplyUseCase,
    private val sendMessageUseCase: SendMentionMessageUseCase,
    private val getEmoticonsUseCase: GetEmoticonPacksUseCase,
    private val getEmoticonItemsUseCase: GetEmoticonItemsUseCase,
    private val getEmoticonStatusUseCase: GetEmoticonPackStatusUseCase,
    private val syncEmoticonsUseCase: SyncEmoticonsUseCase,
    private val analyticsLogger: AnalyticsLogger,
) : BaseViewModel<ReplyState, ReplyAction>(
    ReplyState(
        ChatRoomDetail.EMPTY,
        ChatUserLevel.MANAGER,
        emptyList(),
        ReplyThread(ChatMessage.EMPTY_ARTI, emptyList(), true),
        false,
        false,
        null,
        Triple("", 0, 0),
        false,
        false,
        EmoticonState(),
    )
) {

    // Reply chosen by the user for reporting.
    var selectedReply: ChatMessage? = null

    /**
     * Set while getReplies runs, so LoadReplies requests that arrive meanwhile are dropped rather
     * than queued.
     */
    private var isLoadingReplies = false

    /**
     * Mention text kept for the sent-message analytics event; cleared whenever the mention is
     * closed.
     */
    var currentSelectedMessageText: String? = null

    /**
     * Holds the one collector of emoticon pack updates, so repeated updateEmoticons calls replace
     * it instead of stacking collectors.
     */
    private var emoticonJob: Job? = null

    fun action(action: ReplyAction) {
        // Every action gets its own coroutine, so actions can interleave at suspension points.
        // This is why several handlers snapshot state.value first.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is ReplyAction.InitData ->
                    initData(action.chatRoomId, action.artiId, action.messageId, action.date)
                is ReplyAction.LoadArtiMessages -> getArtiMessages(action.lastDate, action.prevDate)
                is ReplyAction.LoadReplies -> if (!isLoadingReplies) getReplies(action.date)
                ReplyAction.RefreshReplies -> refreshReplies()
                is ReplyAction.SelectMentionedMessage ->
                    selectMentionedMessage(action.mentionedMessage, action.mentionText)
                ReplyAction.CloseMentionedMessage -> closeMentionedMessage()
                is ReplyAction.SendMentionMessage -> sendMentionMessage(action.isAnonymous)
                is ReplyAction.TranslateReply -> translateReply(action.message, action.targetLanguage)
                is ReplyAction.DeleteReply -> deleteReply(action.reply)
                is ReplyAction.SelectReply -> selectedReply = action.reply
                ReplyAction.ReportReply -> reportReply()
                is ReplyAction.Emoticon -> handleEmoticonAction(action.emoticonAction)
            }
        }
    }

    /**
     * Authorization failures get their own effect. Every other exception maps to the generic
     * error.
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

    override fun handleIntent(intent: ReplyAction) {
        action(intent)
    }

    private suspend fun initData(chatRoomId: String, artiId: String, messageId: String, date: Date) {
        // Messages are fetched around the given date, so the target message should be in this
        // first page.
        val messages = getMessagesUseCase(ArtiMessagesAroundParams(chatRoomId, date)).messages

        val result = chatRoomDetailUseCase(GetChatRoomDetailParams(artiId, chatRoomId))
        val chatRoomDetail = result.chatRoomDetail
        val userLevel = result.userLevel

        val result2 = onboardingStateUseCase()

        // Onboarding is shown at most once. It is marked shown right after the effect is emitted,
        // so later opens skip it.
        if (!result2.isOnboardingShown) {
            emitEffect(ShowMentionOnboarding)
            showOnboardingUseCase(SetOnboardingShownParams(OnboardingType.MENTION_REPLY))
            analyticsLogger.logEvent(OnboardingViewEvent(1, chatRoomDetail, "message_thread"))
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
        // If the message is not in the loaded page, the view scrolls to the top (index 0) instead
        // of to -1.
        val selectedMessageIndex = messages.indexOfFirst { it.chatId == messageId }
        emitEffect(ScrollToMessage(if (selectedMessageIndex < 0) 0 else selectedMessageIndex))
    }

    private suspend fun getReplies(date: Date) {
        val currentState = state.value
        // Room and thread ids come from the snapshot taken when paging starts.
        isLoadingReplies = true
        val result =
            getRepliesUseCase(
                GetRepliesParams(
                    currentState.chatRoomDetail.chatRoomId,
                    currentState.currentReply.artiMessage.chatId,
                    date,
                )
            )
        when (result) {
            // An empty page ends paging; the existing replies stay as they are.
            NoReplies -> {
                reduceState { state ->
                    state.copy(currentReply = state.currentReply.copy(hasMoreReplies = false))
                }
            }
            is RepliesLoaded -> {
                val replies = result.replies
                reduceState { state ->
                    state.copy(
                        currentReply =
                            state.currentReply.copy(
                                replies =
                                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2.c(
                                        state.chatRoomDetail.chatRoomId,
                                        false,
                                        state.currentReply.replies,
                                        replies
                                    )
                            )
                    )
                }
            }
        }
        // Cleared only after the result is merged into state.
        isLoadingReplies = false
    }

    private suspend fun refreshReplies() {
        val currentState = state.value
        reduceState { state -> state.copy(isLoading = true) }
        // The current time is used as the cursor, so the newest page is fetched.
        when (
            val result =
                getRepliesUseCase(
                    GetRepliesParams(
                        currentState.chatRoomDetail.chatRoomId,
                        currentState.currentReply.artiMessage.chatId,
                        Date(),
                    )
                )
        ) {
            // A refresh with no replies keeps the list and hasMoreReplies unchanged.
            NoReplies -> Unit
            is RepliesLoaded -> {
                // A successful refresh turns paging back on, even after an earlier NoReplies had
                // ended it.
                reduceState { state ->
                    state.copy(currentReply = state.currentReply.copy(hasMoreReplies = true))
                }
                val replies = result.replies
                reduceState { state ->
                    state.copy(
                        currentReply =
                            state.currentReply.copy(
                                replies =
                                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2.c(
                                        state.chatRoomDetail.chatRoomId,
                                        false,
                                        state.currentReply.replies,
                                        replies
                                    )
                            )
                    )
                }
            }
        }
        // FinishRefresh is emitted before isLoading is cleared, whatever the result.
        emitEffect(FinishRefresh)
        reduceState { state -> state.copy(isLoading = false) }
    }

    suspend fun downloadEmoticonItems(packId: String) {
        val currentState = state.value
        // isDownloading covers both the status check and the pack reload. It is reset afterwards
        // whatever the status.
        reduceState { state ->
            state.copy(emoticonState = state.emoticonState.copy(isDownloading = true))
        }

        when (getEmoticonStatusUseCase(GetEmoticonPackStatusParams(packId))) {
            EmoticonPackNotOwned -> {
                emitEffect(ShowEmoticonNotOwned)
            }

            EmoticonPackExpired -> {
                emitEffect(ShowEmoticonExpired)
            }

            EmoticonPackAvailable -> {
                // Only an available pack triggers a reload of the room's packs and items.
                // Not-owned and expired packs only show a message.
                updateEmoticons(currentState.chatRoomDetail.chatRoomId)
            }
        }

        reduceState { state ->
            state.copy(emoticonState = state.emoticonState.copy(isDownloading = false))
        }
    }

    private suspend fun handleEmoticonAction(emoticonAction: EmoticonAction) {
        val currentState = state.value
        when (emoticonAction) {
            SyncEmoticons -> syncEmoticonsUseCase()

            is DownloadEmoticonPack -> downloadEmoticonItems(emoticonAction.packId)

            is SelectEmoticonItem -> {
                val selectedItem = emoticonAction.emoticonItem
                reduceState { state ->
                    state.copy(
                        emoticonState = state.emoticonState.copy(selectedItem = selectedItem)
                    )
                }
            }

            ToggleEmoticonPicker -> {
                val currentEmoticon = currentState.emoticonState
                // The decision uses the snapshot taken before this action, not state changed
                // meanwhile.
                if (currentEmoticon.showPicker) {
                    reduceState { state ->
                        state.copy(emoticonState = state.emoticonState.copy(showPicker = false))
                    }
                } else {
                    // Items for the current tab are loaded, and the keyboard hidden, before the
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

            is SelectEmoticonTab -> {
                val tabType = emoticonAction.tabType
                reduceState { state ->
                    state.copy(emoticonState = state.emoticonState.copy(selectedTab = tabType))
                }
                // updateEmoticonItems writes the tab again together with its items, so tab and
                // items stay consistent.
                updateEmoticonItems(tabType)
            }
        }
    }

    suspend fun updateEmoticons(chatRoomId: String) {
        val currentState = state.value
        val result =
            getEmoticonsUseCase(GetEmoticonPacksParams(chatRoomId, false))

        val packs = result.availableEmoticonPacks
        // With no available packs, the Recent tab is selected.
        reduceState { state ->
            val firstPack = packs.firstOrNull()
            state.copy(
                emoticonState =
                    state.emoticonState.copy(
                        selectedTab = if (firstPack != null) EmoticonPackTab(firstPack.packId) else RecentEmoticonTab,
                        availablePacks = packs
                    )
            )
        }

        // Items are loaded for the tab that was selected before the packs were refreshed.
        updateEmoticonItems(currentState.emoticonState.selectedTab)

        // Only one collector of pack updates is kept at a time.
        emoticonJob?.cancel()
        emoticonJob =
            viewModelScope.launch(dispatcher) {
                result.emoticonPackUpdates.collect {
                    // Reads the tab at each emission, so updates follow whichever tab is selected
                    // by then.
                    updateEmoticonItems(state.value.emoticonState.selectedTab)
                }
            }
    }

    /**
     * Writes selectedTab and items together. The tab passed in becomes the selected one.
     */
    suspend fun updateEmoticonItems(tab: EmoticonTabType) {
        val currentState = state.value
        val updatedItems =
            when (tab) {
                is EmoticonPackTab -> {
                    val currentPack = tab.packId

                    // Items for a pack that is not in availablePacks are not requested; the list
                    // becomes empty.
                    if (currentState.emoticonState.isAvailablePack(currentPack)) {
                        getEmoticonItemsUseCase(GetEmoticonItemsParams(currentPack)).items
                    } else {
                        emptyList()
                    }
                }

                RecentEmoticonTab -> {
                    currentState.emoticonState.recentItems
                }

                // The store tab shows no items.
                EmoticonStoreTab -> {
                    emptyList()
                }
            }

        reduceState { state ->
            state.copy(
                emoticonState = state.emoticonState.copy(selectedTab = tab, items = updatedItems)
            )
        }
    }

    private suspend fun sendMentionMessage(isAnonymous: Boolean) {
        val currentState = state.value
        // Nothing is sent unless a message is being mentioned.
        val mentionedMessage = currentState.sendingReplyMessage ?: return
        reduceState { state -> state.copy(isSending = true) }

        val (text, _) = currentState.inputTextAndCursor
        // Whitespace-only input is sent as an empty string, e.g. "   " becomes "".
        val chatId = text.ifBlank { "" }
        // A random UUID identifies the pending message before the server returns one.
        val pendingMessage =
            SendingMentionMessage(
                UUID.randomUUID().toString(),
                SendingChatMessage.Status.PENDING,
                chatId,
                mentionedMessage.chatId,
                mentionedMessage.text,
                null,
                isAnonymous,
                currentState.emoticonState.selectedItem,
                mentionedMessage.emoticon
            )

        // The selected emoticon is cleared before the send finishes. pendingMessage already holds
        // it, which is why the analytics flag reads from pendingMessage.
        reduceState { state ->
            state.copy(emoticonState = state.emoticonState.copy(selectedItem = null))
        }

        val chatRoomDetail = currentState.chatRoomDetail
        val result =
            sendMessageUseCase(
                SendMentionMessageParams(
                    pendingMessage,
                    chatRoomDetail.artiId,
                    chatRoomDetail.chatRoomId,
                    false
                )
            )

        when (result) {
            is MentionMessageSent -> {
                emitEffect(ReplySent)

                // Analytics are logged only when both room and artist ids are non-empty and the
                // server returned a MentionReplyMessage.
                if (chatRoomDetail.chatRoomId.isNotEmpty() && chatRoomDetail.artiId.isNotEmpty()) {
                    val sentMessage = result.message
                    if (sentMessage is MentionReplyMessage) {
                        analyticsLogger.logEvent(
                            MentionMessageSentEvent(
                                sentMessage,
                                chatRoomDetail,
                                "message_thread",
                                currentSelectedMessageText,
                                pendingMessage.emoticonItem != null
                            )
                        )
                    }
                }
                closeMentionedMessage()
            }

            // After restricted, banned or limit-exceeded results, the mention and input stay open.
            // After a deleted mention or a failed send, the mention is closed.
            SendRestricted -> {
                emitEffect(ShowSendRestricted)
            }

            SendBanned -> {
                emitEffect(ShowSendBanned)
            }

            SendLimitExceeded -> {
                emitEffect(ShowSendLimitExceeded)
            }

            MentionedMessageDeleted -> {
                closeMentionedMessage()
                emitEffect(ShowMentionedMessageDeleted)
            }

            SendFailed -> {
                closeMentionedMessage()
                emitEffect(ShowSendFailed)
            }
        }

        // Reached after every result branch, so the sending flag is always reset when no exception
        // occurs.
        reduceState { state -> state.copy(isSending = false) }
    }

    private suspend fun selectMentionedMessage(mentionedMessage: ArtiChatMessage, mentionText: String?) {
        val currentState = state.value
        currentSelectedMessageText = mentionText
        reduceState { state ->
            state.copy(sendingReplyMessage = mentionedMessage)
        }
        // The index comes from the replies as they were before this call. If the message is not
        // among them, nothing scrolls.
        val indexOfSelected =
            currentState.currentReply.replies.indexOfFirst {
                it.chatId == mentionedMessage.chatId
            }
        if (indexOfSelected < 0) return
        emitEffect(ScrollToMentionedMessage(indexOfSelected))
    }

    /**
     * Closing a mention also drops the selected emoticon and hides the picker.
     */
    suspend fun closeMentionedMessage() {
        reduceState { state -> state.copy(sendingReplyMessage = null) }
        reduceState { state ->
            state.copy(emoticonState = state.emoticonState.copy(selectedItem = null))
        }
        reduceState { state ->
            state.copy(emoticonState = state.emoticonState.copy(showPicker = false))
        }
        currentSelectedMessageText = null
    }

    private suspend fun translateReply(message: ArtiChatMessage, targetLanguage: String) {
        reduceState { state -> state.copy(isLoading = true) }

        val result =
            translateUseCase(
                TranslateMessageParams(
                    message.chatId,
                    message.text,
                    targetLanguage
                )
            )

        val translated = result.translation

        // A null translation leaves the message unchanged. Loading is still cleared below.
        if (translated != null) {
            reduceState { state ->
                state.copy(
                    currentReply =
                        state.currentReply.copy(
                            artiMessage = state.currentReply.artiMessage.copy(translation = translated)
                        )
                )
            }
        }

        reduceState { state -> state.copy(isLoading = false) }
    }

    private suspend fun deleteReply(reply: ChatMessage.Fan) {
        val currentState = state.value
        deleteReplyUseCase(
            DeleteReplyParams(currentState.chatRoomDetail.chatRoomId, reply)
        )

        // The reply is removed locally by chatId only after the delete call returns without
        // throwing.
        reduceState { state ->
            state.copy(
                currentReply =
                    state.currentReply.copy(
                        replies = state.currentReply.replies.filterNot { it.chatId == reply.chatId }
                    )
            )
        }
        emitEffect(ReplyDeleted)

        // The !! requires isMentioning to be true only while sendingReplyMessage is set. If the
        // deleted reply is the one being mentioned, the mention is closed.
        if (currentState.isMentioning &&
            reply.chatId == currentState.sendingReplyMessage!!.chatId
        ) {
            closeMentionedMessage()
        }
    }

    private suspend fun reportReply() {
        val currentState = state.value
        // Without a selected reply nothing is reported.
        val reply = selectedReply ?: return
        reportReplyUseCase(ReportReplyParams(currentState.chatRoomDetail.chatRoomId, reply.chatId))

        // The selected reply must be a ChatMessage.Fan, or this cast throws after the report has
        // already been sent.
        val reportedReply = selectedReply as ChatMessage.Fan
        reduceState { state ->
            state.copy(
                currentReply =
                    state.currentReply.copy(
                        replies = state.currentReply.replies.filterNot { it.chatId == reportedReply.chatId }
                    )
            )
        }
        emitEffect(ReplyReported)

        // Same rule as in deleteReply. Reporting the reply being mentioned also closes the
        // mention.
        if (currentState.isMentioning &&
            selectedReply!!.chatId == currentState.sendingReplyMessage!!.chatId
        ) {
            closeMentionedMessage()
        }
        // Cleared so a later ReportReply cannot report the same reply again.
        selectedReply = null
    }

    suspend fun getArtiMessages(lastDate: Date?, prevDate: Date?) {
        val currentState = state.value
        val messages = getMessagesUseCase(
            ArtiMessagesPageParams(
                currentState.chatRoomDetail.chatRoomId,
                lastDate,
                prevDate
            )
        ).messages

        // Without a last date the page is the latest one and replaces the list.
        val isLatestPage = lastDate == null

        // Older pages go in front of the existing list, e.g. a page [a, b] before [c, d] gives [a,
        // b, c, d].
        reduceState { state ->
            state.copy(
                messages = if (isLatestPage) messages else messages + state.messages
            )
        }
    }
}
