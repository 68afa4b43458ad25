package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.CancelDownloadEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonCancelled
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonResults
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonSuccess
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonDetailParam
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.PackIdParam
import app.analytics.EventLogger
import kotlinx.coroutines.launch
import url.FanState

/**
 * 이모티콘 상세 화면의 사용자 상호작용과 데이터 흐름을 관리합니다.
 *
 * - **State**: [EmoticonDetailState]
 *   - 기본 상태: 빈 상태로 대기
 *   - 데이터 로드 후: 이모티콘 상세 정보 및 구매 버튼 표시 여부를 반영
 *
 * - **Action**: [EmoticonDetailAction]
 *   - [EmoticonDetailAction.OnLoadEmoticon]: 이모티콘 상세 정보 로드
 *   - [EmoticonDetailAction.OnDownloadEmoticon]: 이모티콘 다운로드 시작
 *
 * - **Effect**: [EmoticonDetailEffect]
 *   - [EmoticonDetailEffect.ShowToast]: 예외 발생 시 메시지 표시
 *   - [EmoticonDetailEffect.ShowSystemErrorAndGoBack]: 인증 실패 시 메시지 표시 및 뒤로가기 동작
 *   - [EmoticonDetailEffect.CancelDownloadEmoticon]: 다운로드 취소 시 발행
 *   - [EmoticonDetailEffect.ShowDownloadFailedSystemError]: 다운로드 실패 시 메시지 표시
 *
 * @property getEmoticonDetailUseCase 이모티콘 상세 정보를 조회하는 유즈케이스
 * @property downloadEmoticonUseCase 이모티콘 다운로드를 수행하는 유즈케이스
 */
class EmoticonDetailViewModel(
    private val getEmoticonDetailUseCase: GetEmoticonDetailUseCase,
    private val emoticonUseCase: ChatRoomEmoticonUseCase,
    private val downloadEmoticonUseCase: DownloadEmoticonUseCase,
    private val chatRoomUseCase: CancelDownloadEmoticonUseCase,
    private val urlManager: FanState,
    private val analyticsLogger: EventLogger,
) : BaseViewModel<EmoticonDetailState>(
    initialState = EmoticonDetailState(
        hostChatRoomId = "",
        packId = "",
        emoticon = null,
        selectedEmoticonId = null,
        isPurchaseButtonVisible = true,
        isLoading = false,
        isDownloading = false,
    )
) {
    /**
     * 비동기 예외를 처리하고 에러 효과를 발행합니다.
     *
     * @param throwable 발생한 예외
     */
    override suspend fun handleException(throwable: Throwable) {
        when (throwable) {
            is AppException.AuthorizationFailed -> {
                emitEffect(EmoticonDetailEffect.ShowSystemErrorAndGoBack)
            }
            else -> {
                emitEffect(EmoticonDetailEffect.ShowToast)
            }
        }
        // Runs for every exception, after either effect, so a failed load still reduces
        // EndLoading.
        reduceState(EmoticonDetailEffect.EndLoading)
    }

    override fun handleIntent(action: MviAction) {
        // Throws ClassCastException if an action that is not an EmoticonDetailAction arrives.
        this.action(action as EmoticonDetailAction)
    }

    /**
     * 사용자 의도(Action)를 처리합니다.
     *
     * 모든 사용자 의도는 뷰모델 스코프에서 비동기로 처리됩니다.
     *
     * @param action 처리할 사용자 의도
     */
    fun action(action: EmoticonDetailAction) {
        // Each action runs in its own coroutine, so separate actions can overlap; no ordering
        // between them is enforced here.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is EmoticonDetailAction.OnLoadEmoticon -> getEmoticonDetail(action.hostChatRoomId, action.packId, shouldShowLoading = true)
                is EmoticonDetailAction.OnDownloadEmoticon -> downloadEmoticon(action.packId)
            }
        }
    }

    /**
     * 이모티콘 다운로드를 수행합니다.
     */
    private suspend fun downloadEmoticon(packId: String) {
        reduceState(EmoticonDetailEffect.StartDownloading)
        // Exhaustive over the three outcomes; a cancel emits its own effect rather than the
        // failure error.
        when (downloadEmoticonUseCase(PackIdParam(packId))) {
            DownloadEmoticonCancelled -> emitEffect(EmoticonDetailEffect.CancelDownloadEmoticon)
            DownloadEmoticonResults -> emitEffect(EmoticonDetailEffect.ShowDownloadFailedSystemError)
            DownloadEmoticonSuccess -> reduceState(EmoticonDetailEffect.CompleteDownloadEmoticon)
        }
        // Reached after all three outcomes, so cancel and failure also clear the downloading
        // state.
        reduceState(EmoticonDetailEffect.EndDownloading)
    }

    /**
     * 이모티콘 상세 정보를 조회합니다.
     *
     * @param hostChatRoomId 호스트 채팅방 ID
     * @param packId 이모티콘 팩 ID
     * @param shouldShowLoading 조회 중 로딩 상태 표시 여부
     */
    private suspend fun getEmoticonDetail(hostChatRoomId: String, packId: String, shouldShowLoading: Boolean) {
        // Paired with the check below on the same flag, so each start has a matching end; action
        // always passes true.
        if (shouldShowLoading) {
            reduceState(EmoticonDetailEffect.StartLoading)
        }

        // If this call throws, the state copy and EndLoading below are skipped.
        val result = getEmoticonDetailUseCase(GetEmoticonDetailParam(hostChatRoomId, packId))
        val emoticon = result.emoticon

        val isPurchaseButtonVisible = result.isPurchasable
        // Only emoticon and purchase visibility change; hostChatRoomId, packId and
        // selectedEmoticonId keep their current values.
        reduceState { state ->
            state.copy(
                emoticon = emoticon,
                isPurchaseButtonVisible = isPurchaseButtonVisible,
            )
        }

        if (shouldShowLoading) {
            reduceState(EmoticonDetailEffect.EndLoading)
        }
    }
}
