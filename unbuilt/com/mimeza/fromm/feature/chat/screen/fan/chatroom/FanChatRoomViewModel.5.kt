package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import analytics.EventTracker
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.chat.ChatRoomDetail
import com.mimeza.fromm.core.model.chat.Host
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.domain.chat.usecases.ActivateAutoRenewalUseCase
import com.mimeza.fromm.domain.chat.usecases.CheckAutoRenewalUseCase
import com.mimeza.fromm.domain.chat.usecases.EmoticonResult
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomPromotionChinaUrlUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveOnboardingShownUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveUnreadMessageCountUseCase
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SetChatRoomNoticeExpiryTimeUseCase
import com.mimeza.fromm.domain.chat.usecases.SetIsBatchTranslationInfoShownUseCase
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MessageStatusUpdater
import config.FallbackUrlProvider
import app.analytics.event.ClickSubscriptionStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.chat.message.ChatMessage

internal class FanChatRoomViewModel(
    private val getChatRoomDetailUseCase: GetChatRoomDetailUseCase,
    private val removeChatRoomBackgroundImageUseCase: RemoveChatRoomBackgroundImageUseCase,
    private val mediaProxyModeUseCase: MediaProxyModeUseCase,
    private val batchTranslationUseCase: SetIsBatchTranslationInfoShownUseCase,
    private val sendFanMessageUseCase: SendFanMessageUseCase,
    private val setChatRoomNoticeExpiryTimeUseCase: SetChatRoomNoticeExpiryTimeUseCase,
    private val checkAutoRenewalUseCase: CheckAutoRenewalUseCase,
    private val activateAutoRenewalUseCase: ActivateAutoRenewalUseCase,
    private val getChatThemeUseCase: GetChatThemeUseCase,
    private val saveOnboardingShownUseCase: SaveOnboardingShownUseCase,
    private val removeBackgroundImageUseCase: RemoveChatRoomBackgroundImageUseCase,
    private val saveUnreadMessageCountUseCase: SaveUnreadMessageCountUseCase,
    private val getChatRoomPromotionChinaUrlUseCase: GetChatRoomPromotionChinaUrlUseCase,
    private val analyticsTracker: EventTracker,
    private val fallbackUrlProvider: FallbackUrlProvider,
) : BaseViewModel<ChatRoomIntent, FanChatRoomState>(
    reducer = ::chatRoomReducer,
    initialState = FanChatRoomState()
) {
    private var audioJob: Job? = null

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
        analyticsTracker.logEvent(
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
                val url = getChatRoomPromotionChinaUrlUseCase(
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
}
