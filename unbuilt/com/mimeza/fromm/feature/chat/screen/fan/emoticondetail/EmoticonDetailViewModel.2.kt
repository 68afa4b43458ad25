package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import app.analytics.event.ClickButtonOutlinkToStore
import app.analytics.event.ViewEmoticonDetail
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomCacheParam
import kotlinx.coroutines.flow.update

internal class EmoticonDetailViewModel(
    private val getEmoticonDetailUseCase: GetEmoticonDetailUseCase,
    private val emoticonUseCase: ChatRoomEmoticonUseCase,
    private val downloadEmoticonUseCase: DownloadEmoticonUseCase,
    private val chatRoomUseCase: ChatRoomUseCase,
    private val urlManager: UrlManager,
    private val analyticsLogger: AnalyticsLogger,
) : BaseViewModel<EmoticonDetailState, EmoticonDetailAction, EmoticonEffect>() {

    /**
     * Each action runs inside launchInViewModelScope, so the suspend calls within one action run
     * in order.
     */
    override fun action(action: EmoticonDetailAction) = launchInViewModelScope {
        when (action) {
            is OnCreate -> action.run {
                state.update {
                    it.copy(
                        hostChatRoomId = hostChatRoomId,
                        packId = packId,
                    )
                }
            }

            is OnStart -> state.value.run {
                // 초기 로드 + 최신값 갱신.
                getEmoticonDetail(
                    chatRoomId = hostChatRoomId,
                    emoticonPackId = packId,
                    forceRefresh = emoticon == null,
                )
                // The receiver is the state read before the fetch, so the first start logs nothing
                // and later starts log the previously loaded pack.
                emoticon?.let { analyticsLogger.log(ViewEmoticonDetail(emoticonPack = it.pack)) }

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

            OnClose -> emitTransientEffect(CloseScreen)

            // This does nothing until a detail has been loaded.
            OnLaunch -> state.value.emoticon?.let {
                when (it.pack.saleType) {
                    EmoticonSaleType.Free -> {
                        // The pack's own store link is used first, and the general store URL only
                        // when it is null. The same url is logged below.
                        val url = it.pack.storeUrl ?: urlManager.storeUrl()
                        emitTransientEffect(
                            ToWebBrowser(url = url),
                        )

                        // 분석로그 Outlink. 즉시 기록.
                        analyticsLogger.log(
                            ClickButtonOutlinkToStore(emoticonPack = it.pack, url = url),
                        )
                    }

                    EmoticonSaleType.Limited -> downloadEmoticon(
                        emoticonPackId = state.value.packId,
                    )

                    // Subscribe packs have no launch behaviour, so this ends the action.
                    EmoticonSaleType.Subscribe -> return@launchInViewModelScope
                }
            }

            ActivateAutoRenewalParam -> chatRoomUseCase.activateAutoRenewal()
        }
    }

    private suspend fun getEmoticonDetail(
        chatRoomId: String,
        emoticonPackId: String?,
        forceRefresh: Boolean,
    ) {
        val emoticon = getEmoticonDetailUseCase(
            chatRoomId = chatRoomId,
            emoticonPackId = emoticonPackId,
            forceRefresh = forceRefresh,
        )
        state.update { it.copy(emoticon = emoticon) }
    }

    private suspend fun downloadEmoticon(
        emoticonPackId: String?,
    ) {
        // If the download throws, the refresh below is skipped and the state keeps the old detail.
        downloadEmoticonUseCase(emoticonPackId = emoticonPackId)
        // The refresh is forced so the state shows the pack after the download.
        getEmoticonDetail(
            chatRoomId = state.value.hostChatRoomId,
            emoticonPackId = emoticonPackId,
            forceRefresh = true,
        )
    }
}
