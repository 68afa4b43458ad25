package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.analytics.EventLogger
import androidx.core.view.D_2
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.chat.usecases.CancelDownloadEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.CheckChatRoomNoticeVisibleUseCase
import com.mimeza.fromm.domain.chat.usecases.FetchMessagesForSyncUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.event.ClickSectionViewEmoticonDetail

/**
 * roomId is supplied through the assisted factory when the view model is created, and the initial
 * state starts with that id.
 */
@HiltViewModel(assistedFactory = FanChatRoomViewModel.Factory::class)
class FanChatRoomViewModel @AssistedInject constructor(
    private val blockUserUseCase: CancelDownloadEmoticonUseCase,
    private val blockUserUseCase2: MediaProxyModeUseCase,
    private val blockUserUseCase3: TranslateMessageUseCase,
    private val sendMessageUseCase: GetChatThemeUseCase,
    private val emoticonUseCase: SendFanMessageUseCase,
    private val downloadMedia: CheckChatRoomNoticeVisibleUseCase,
    private val chatEmoticonUseCase: FetchMessagesForSyncUseCase,
    private val analyticsTracker: EventLogger,
    private val chatRoomFlowUseCase: GetChatRoomDetailUseCase,
    private val dateFormatter: D_2,
    @Assisted private val roomId: String
) : BaseViewModel<ChatRoomPreviewState, ChatRoomPreviewAction, ChatRoomPreviewEffect>(
    ChatRoomPreviewState(
        roomId = roomId
    )
) {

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
                analyticsTracker.logEvent(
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
}
