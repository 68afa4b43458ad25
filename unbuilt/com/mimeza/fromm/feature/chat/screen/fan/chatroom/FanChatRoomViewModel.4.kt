package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.analytics.EventLogger
import app.chat.message.TextMessage
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status
import com.mimeza.fromm.domain.chat.usecases.ActivateAutoRenewalUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.CheckAutoRenewalUseCase
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeParam
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.GetTranslatableArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.HideMessageParam
import com.mimeza.fromm.domain.chat.usecases.HideMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.OpenChatListRequest
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.SearchAndGetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMentionMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateBatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateBatchTranslateParam
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import app.analytics.event.ViewFanChatRoom
import app.errors.ErrorLogger
import storage.ChatRoomBackgroundStore

@HiltViewModel
class FanChatRoomViewModel @Inject constructor(
    private val enterChatRoomUseCase: EnterChatRoomUseCase,
    private val getChatThemeUseCase: GetChatThemeUseCase,
    private val checkAutoRenewalUseCase: CheckAutoRenewalUseCase,
    private val mediaProxyModeUseCase: MediaProxyModeUseCase,
    private val getReportPolicyUseCase: SearchAndGetMessagesUseCase,
    private val getChatRoomFlowUseCase: GetChatRoomDetailUseCase,
    private val getReplyListUseCase: ChatRoomEmoticonUseCase,
    private val getManageChatEventUseCase: ActivateAutoRenewalUseCase,
    private val hideMessageUseCase: HideMessageUseCase,
    private val removeChatRoomBackgroundImageUseCase: RemoveChatRoomBackgroundImageUseCase,
    private val chatRoomSettingsUseCase: TranslateMentionMessageUseCase,
    private val getTranslatableMessagesUseCase: GetTranslatableArtiMessagesUseCase,
    private val updateBatchTranslateUseCase: UpdateBatchTranslateMessagesUseCase,
    private val sendReplyUseCase: SendFanMessageUseCase,
    private val translateMessageUseCase: TranslateMessageUseCase,
    private val eventLogger: EventLogger,
    private val errorLogger: ErrorLogger,
    private val chatRoomBackgroundStore: ChatRoomBackgroundStore,
) : BaseViewModel<FanChatRoomIntent, FanChatRoomState, FanChatRoomEvent>() {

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

        val chatRoomResult = getChatRoomFlowUseCase(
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
        updateBatchTranslateUseCase(UpdateBatchTranslateParam(messages))

        // 2. Update UI state with translated messages
        reduceState(replaceMessages(messages))
    }

}
