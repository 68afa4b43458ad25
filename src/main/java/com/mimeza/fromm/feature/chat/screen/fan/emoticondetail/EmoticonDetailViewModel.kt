package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import app.analytics.EventLogger
import app.analytics.event.ClickButtonOutlinkToStore
import app.analytics.event.ViewEmoticonDetail
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.CancelDownloadEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonCancelled
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonResults
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonSuccess
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonDetailParam
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomCacheParam
import com.mimeza.fromm.domain.chat.usecases.PackIdParam
import app.chat.message.EmoticonPack
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import url.UrlManager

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
    private val urlManager: UrlManager,
    private val analyticsLogger: EventLogger,
) : BaseViewModel<EmoticonDetailState, EmoticonDetailAction, EmoticonEffect>(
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
        // HideLoading.
        reduceState(HideLoading.INSTANCE)
    }

    /**
     * Each action runs inside launchInViewModelScope, so the suspend calls within one action run
     * in order. OnCreate's ids are set at once, so the OnStart sent after it reads them.
     */
    override fun action(action: EmoticonDetailAction) {
        if (action is OnCreate) action.run {
            state.update {
                it.copy(
                    hostChatRoomId = hostChatRoomId,
                    packId = packId,
                )
            }
        } else launchInViewModelScope { handle(action) }
    }

    private suspend fun handle(action: EmoticonDetailAction) {
        when (action) {
            is OnCreate -> Unit

            is OnStart -> state.value.run {
                // 초기 로드 + 최신값 갱신.
                getEmoticonDetail(
                    chatRoomId = hostChatRoomId,
                    emoticonPackId = packId,
                    forceRefresh = emoticon == null,
                )
                // The state is read again after the fetch, so the view logs the pack just loaded.
                state.value.emoticon?.let { analyticsLogger.logEvent(ViewEmoticonDetail(emoticonPack = it.pack)) }

                // 이모티콘 목록 갱신.
                emoticonUseCase.fetchEmoticons(
                    HostChatRoomCacheParam(
                        hostChatRoomId = hostChatRoomId,
                        ignoreCache = true,
                    ),
                )
            }

            is OnEmoticonClick -> state.update {
                it.copy(selectedEmoticonId = action.emoticonItemId)
            }

            OnClose -> emitEffect(EmoticonDetailEffect.CloseScreen)

            // This does nothing until a detail has been loaded.
            OnLaunch -> state.value.emoticon?.let {
                when (it.pack.purchaseState) {
                    EmoticonPack.PurchaseState.NEED_PURCHASE -> {
                        // The pack's own store link is used first, and the general store URL only
                        // when it is null. The same url is logged below.
                        val url = it.pack.storeUrl ?: urlManager.getStoreUrl()
                        emitEffect(
                            ToWebBrowser(url = url),
                        )

                        // 분석로그 Outlink. 즉시 기록.
                        analyticsLogger.logEvent(
                            ClickButtonOutlinkToStore(emoticonPack = it.pack, url = url),
                        )
                    }

                    EmoticonPack.PurchaseState.DOWNLOADABLE -> downloadEmoticon(
                        emoticonPackId = state.value.packId,
                    )

                    // A downloaded pack has no launch behaviour, so this ends the action.
                    EmoticonPack.PurchaseState.DOWNLOADED -> return
                }
            }

            ActivateAutoRenewalParam -> chatRoomUseCase()
        }
    }

    private suspend fun getEmoticonDetail(
        chatRoomId: String,
        emoticonPackId: String?,
        forceRefresh: Boolean,
    ) {
        // A first load shows the loading; paired with the check below on the same flag.
        if (forceRefresh) {
            reduceState(ShowLoading.INSTANCE)
        }
        // If this call throws, the state copy and HideLoading below are skipped.
        val result = getEmoticonDetailUseCase(GetEmoticonDetailParam(chatRoomId, emoticonPackId ?: ""))
        state.update { it.copy(emoticon = result.emoticon, isPurchaseButtonVisible = result.isPurchaseButtonVisible) }
        if (forceRefresh) {
            reduceState(HideLoading.INSTANCE)
        }
    }

    private suspend fun downloadEmoticon(
        emoticonPackId: String?,
    ) {
        reduceState(ShowDownloadProgress.INSTANCE)
        // Exhaustive over the three outcomes; a cancel emits its own effect rather than the
        // failure error.
        when (downloadEmoticonUseCase(PackIdParam(emoticonPackId ?: ""))) {
            DownloadEmoticonCancelled -> emitEffect(EmoticonDetailEffect.CancelDownloadEmoticon)
            DownloadEmoticonResults -> emitEffect(ShowDialogEffect)
            DownloadEmoticonSuccess -> {
                reduceState(ChangePurchaseStateToDownloaded.INSTANCE)
                emitEffect(AddedSnackbarResult)
            }
        }
        // Reached after all three outcomes, so cancel and failure also clear the downloading
        // state.
        reduceState(HideDownloadProgress.INSTANCE)
        // The refresh is forced so the state shows the pack after the download.
        getEmoticonDetail(
            chatRoomId = state.value.hostChatRoomId,
            emoticonPackId = emoticonPackId,
            forceRefresh = true,
        )
    }
}
