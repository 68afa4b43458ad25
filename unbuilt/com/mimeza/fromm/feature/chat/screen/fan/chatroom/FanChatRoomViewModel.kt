package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import analytics.AnalyticsTracker
import androidx.core.view.D_2
import app.chat.message.ArtistMessage
import chat.ChatMessageUpdate
import chat.ChatRoomInfo
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.domain.chat.usecases.CancelBlockUserUseCase
import com.mimeza.fromm.domain.chat.usecases.CancelNoticeExpiryUseCase
import com.mimeza.fromm.domain.chat.usecases.CheckMessageReportedUseCase
import com.mimeza.fromm.domain.chat.usecases.DeleteMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.DownloadMediaUseCase
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.FetchMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetBatchTranslateAvailabilityUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomConnectionFlowUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomFlowUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomListFlowUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomSettingsFlowUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatSocketEventFlowUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatStateFlowUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetUserActiveBanReasonFlowUseCase
import com.mimeza.fromm.domain.chat.usecases.HideMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.LeaveChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.PinMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.ReportMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveBatchTranslationInfoShownUseCase
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SetChatRoomNoticeExpiryTimeUseCase
import com.mimeza.fromm.domain.chat.usecases.SetIsBatchTranslationInfoShownUseCase
import com.mimeza.fromm.domain.chat.usecases.TrackEmoticonSelectionUseCase
import com.mimeza.fromm.domain.chat.usecases.UnblockUserUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateUnreadMessageCountUseCase
import app.emoticon.state.EmoticonState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import store.ChatRoomBackgroundStore
import tracking.ChatRoomLoadAnalyticsTracker

class FanChatRoomViewModel(
    private val chatMessageUseCase: EnterChatRoomUseCase,
    private val sendMessageUseCase: SendFanMessageUseCase,
    private val connectionFlowUseCase: GetChatRoomConnectionFlowUseCase,
    private val loadMessagesUseCase: GetMessagesUseCase,
    private val emoticonUseCase: GetEmoticonUseCase,
    private val fetchMessagesUseCase: FetchMessagesUseCase,
    private val chatRoomFlowUseCase: GetChatRoomFlowUseCase,
    private val clearMessages: DeleteMessagesUseCase,
    private val downloadMedia: DownloadMediaUseCase,
    private val setNoticeExpiryTimeUseCase: SetChatRoomNoticeExpiryTimeUseCase,
    private val cancellationUseCase: CancelNoticeExpiryUseCase,
    private val chatEventUseCase: GetChatSocketEventFlowUseCase,
    private val hideMessageUseCase: HideMessageUseCase,
    private val reportUseCase: CheckMessageReportedUseCase,
    private val reportMessageUseCase: ReportMessageUseCase,
    private val unblockUserUseCase: UnblockUserUseCase,
    private val chatStateUseCase: GetChatStateFlowUseCase,
    private val batchTranslateUseCase: GetBatchTranslateAvailabilityUseCase,
    private val chatRoomSettingsUseCase: GetChatRoomSettingsFlowUseCase,
    private val chatDeleteUseCase: GetChatRoomListFlowUseCase,
    private val chatEmoticonUseCase: UpdateUnreadMessageCountUseCase,
    private val chatReplyUseCase: LeaveChatRoomUseCase,
    private val emoticonItemsUseCase: GetUserActiveBanReasonFlowUseCase,
    private val emoticonDownloadUseCase: TrackEmoticonSelectionUseCase,
    private val blockUserUseCase: CancelBlockUserUseCase,
    private val muteUseCase: SaveBatchTranslationInfoShownUseCase,
    private val chatRoomConnectionUseCase: GetChatRoomConnectionFlowUseCase,
    private val batchTranslationUseCase: SetIsBatchTranslationInfoShownUseCase,
    private val pinMessageUseCase: PinMessageUseCase,
    private val analyticsLogger: AnalyticsTracker,
    private val urlManager: ChatRoomLoadAnalyticsTracker,
    private val dateFormatter: D_2,
    private val chatRoomConnectionFlowUseCase: GetChatRoomConnectionFlowUseCase,
    private val diagnosticsLogger: ChatRoomBackgroundStore,
) : BaseViewModel<FanChatRoomState, ChatRoomIntent>(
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
                    setNoticeExpiryTimeUseCase(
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
                batchTranslationUseCase()
                handleBatchTranslatedMessages(action.messages)
            }
        }
        // HideLoading is reached only when the steps above return normally. An exception leaves
        // the loading state set.
        reduceState(HideLoading)
    }
}
