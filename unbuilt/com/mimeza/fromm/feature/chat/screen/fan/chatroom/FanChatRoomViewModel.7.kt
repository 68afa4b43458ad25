package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.analytics.EventLogger
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.BatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetTranslatableArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomIdParam
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.MessageSuccess2
import com.mimeza.fromm.domain.chat.usecases.MessageTranslationParam
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.SendArtiMessageParam
import com.mimeza.fromm.domain.chat.usecases.SendFailed
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SendRejected
import com.mimeza.fromm.domain.chat.usecases.TranslateMentionMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageParam
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageUseCase
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MentionReducer
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MessageStatusUpdater
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.event.CompleteSendMessageFan
import app.chat.message.ChatMessage
import model.ChatMessageItem
import app.chat.message.MentionMessage2
import app.chat.message.SendChatRule
import app.chat.message.TextMessage
import app.chat.message.TextMessage2
import app.chat.message.TranslatedMessage

/**
 * chatRoomId is supplied through the assisted factory when the view model is created, not by
 * injection.
 */
@HiltViewModel(assistedFactory = FanChatRoomViewModel.Factory::class)
class FanChatRoomViewModel @AssistedInject constructor(
    private val chatMessageUseCase: EnterChatRoomUseCase,
    private val sendMessageUseCase: SendFanMessageUseCase,
    private val uploadMessageImageUseCase: UploadFanMessageImageUseCase,
    private val blockUserUseCase: BlockUserUseCaseFan,
    private val loadMessagesUseCase: LoadChatRoomMessagesUseCase,
    private val emoticonUseCase: GetEmoticonItemUseCase,
    private val paginatorFactory: ChatMessagePaginator.Factory,
    private val chatRoomFlowUseCase: GetChatRoomFlowUseCase,
    private val translateMessageUseCase: TranslateMessageUseCase,
    private val getConversionLanguagesUseCase: GetConversionLanguagesUseCase,
    private val chatStateUseCase: GetChatStateUseCase,
    private val chatRoomSettingsUseCase: ObserveChatRoomSettingsUseCase,
    private val analyticsTracker: EventLogger,
    private val dateFormatter: DateFormatter,
    private val chatRepositoryUseCaseK: GetChatRoomRepositoryUseCase,
    private val chatRoomPermitStore: ChatRoomPermitStore,
    private val getTranslatableArtiMessages: GetTranslatableArtiMessagesUseCase,
    private val batchTranslateMessages: BatchTranslateMessagesUseCase,
    private val removeChatRoomBackgroundImage: RemoveChatRoomBackgroundImageUseCase,
    public val translateMentionMessageUseCase: TranslateMentionMessageUseCase,
    private val mediaProxyModeUseCase: MediaProxyModeUseCase,
    private val chatRoomBackgroundStore: ChatRoomBackgroundStore,



    @Assisted private val chatRoomId: String,
) : BaseViewModel<ChatRoomIntent, FanChatRoomState, ChatRoomEvent>(
    FanChatRoomState()
) {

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
            val result = sendMessageUseCase(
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
                analyticsTracker.logEvent(CompleteSendMessageFan(this, isEmoticon))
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
            removeChatRoomBackgroundImage(HostChatRoomIdParam(chatRoomDetail.hostChatRoomId))
            reduceState { copy(chatRoomBackgroundImage = null) }
        }
    }


}
