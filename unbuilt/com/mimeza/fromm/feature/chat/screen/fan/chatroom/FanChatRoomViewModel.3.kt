package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import android.os.Build
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomPromotionChinaUrlUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.GetTranslatableArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveOnboardingShownUseCase
import com.mimeza.fromm.domain.chat.usecases.SetChatRoomNoticeExpiryTimeUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateBatchTranslateMessagesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FanChatRoomViewModel @Inject constructor(
    private val chatRoomFlowUseCase: GetChatRoomDetailUseCase,
    private val sendMessageUseCase: GetChatThemeUseCase,
    private val loadMessagesUseCase: RemoveChatRoomBackgroundImageUseCase,
    private val blockUserUseCase2: MediaProxyModeUseCase,
    private val muteUseCase: SaveOnboardingShownUseCase,
    private val blockUserUseCase4: GetTranslatableArtiMessagesUseCase,
    private val setNoticeExpiryTimeUseCase: SetChatRoomNoticeExpiryTimeUseCase,
    private val batchTranslateUseCase: UpdateBatchTranslateMessagesUseCase,
    private val pinMessageUseCase: GetChatRoomPromotionChinaUrlUseCase,
    private val chatRepositoryUseCaseK: GetChatThemeUseCase,
) : BaseViewModel() {
    private var roomId: String = ""

    private suspend fun handleMessageOptionsAction(action: ChatRoomAction) {
        when (action) {
            is OnClickTranslateAction -> {
                val selectLang = state.value.chatRoom.selectedLanguage
                // Without a selected language nothing is translated and no loading indicator is
                // shown.
                selectLang ?: return
                reduceState { showLoading() }
                translate(action.message, selectLang)
                reduceState { hideLoading() }
                return
            }

            is OnClickBatchTranslate -> {
                // One state snapshot supplies both the room id and the language, so they always
                // match.
                val state = state.value
                val message = action.message
                val selectLang = state.chatRoom.selectedLanguage
                selectLang ?: return
                reduceState { showLoading() }
                batchTranslate(state.chatRoom.chatRoomId, message, selectLang)
                reduceState { hideLoading() }
                return
            }

            is OnClickResumeAction -> {
                val item = action.message
                // Resuming needs the stored playTimeLeft, so a message with no playback entry is
                // ignored.
                val state = state.value.audioPlaybackStates[item.messageId] ?: return
                val audioResourceUri = resolveAudioResource(item)

                // Location : playTimeLeft의 값이 m(밀리)초 단위여서 runningTime을 변환해야됨.
                val duration = item.runningTime * 1000 - state.playTimeLeft
                // Resume offset in milliseconds: with runningTime 30 (seconds) and playTimeLeft
                // 12000, playback restarts 18000 ms into the clip.
                reduceState {
                    audioPlaybackReducer(item, PlaybackState.PLAYING)
                }
                emitEffect(PlayAudio(audioResourceUri, duration, item))
                return
            }

            is OnClickRetrySendingAction -> {
                handleReplySendRetry(action.sendingMessage)
                return
            }

            is CancelSendingAction -> {
                val sendingCodes = setOf(action.sendingMessage.code)
                reduceState { cancelSending(sendingCodes) }
                // Cancelling a pending send gives its slot back to the message limit count.
                reduceState { updateMessageLimitCountByIncrease() }
                return
            }

            OnClickArti -> {
                emitEffect(ChatRoomOpenEvent(state.value.chatRoom.arti.id))
                return
            }

            is OnClickPlayAction -> {
                val item = action.message
                reduceState { audioPlaybackReducer(item, PlaybackState.PLAYING) }
                val audioResourceUri = resolveAudioResource(item)
                // A fresh play starts from offset 0, unlike resume.
                emitEffect(PlayAudio(audioResourceUri, 0L, item))
                return
            }

            is OnClickPause -> {
                pauseAudio()
                return
            }

            is OnClickMentionedMessage -> {
                // Storing the clicked mention before ResetStateEffect lets the effect handler read
                // it from state.
                reduceState {
                    copy(
                        clickedMentionMessage = action.message
                    )
                }
                emitEffect(ResetStateEffect)
                return
            }

            is OnClickCopy -> {
                emitEffect(CopyMessageEvent(action.content))
                // FanChatRoomEnterEvent follows the copy effect only on API 32 and below.
                if (Build.VERSION.SDK_INT <= 32) {
                    emitEffect(FanChatRoomEnterEvent)
                }
                return
            }

            is OnClickImage -> {
                // Images and videos both open the slider, located by the message creation time in
                // milliseconds.
                emitEffect(ToImageSlider(action.message.createdAt.time))
                return
            }

            is OnClickVideoAction -> {
                emitEffect(ToImageSlider(action.message.createdAt.time))
                return
            }

            is OnClickDownloadAudio -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    emitEffect(DownloadAudio(action.audioMessage.audioUrl))
                } else {
                    // Below API 30 (R) the download waits on storage permission, so the audio URL
                    // is kept in roomId instead of being sent now.
                    roomId = action.audioMessage.audioUrl
                    emitEffect(RequiredStoragePermission)
                }

                return
            }

            is OnClickHide -> {
                emitEffect(MessageHide(action.message.messageId))
                return
            }
        }
    }
}
