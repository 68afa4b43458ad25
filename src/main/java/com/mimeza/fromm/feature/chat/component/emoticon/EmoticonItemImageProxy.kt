package com.mimeza.fromm.feature.chat.component.emoticon

import androidx.compose.runtime.MutableState
import app.chat.message.MediaProxyInfo.Status
import com.mimeza.fromm.feature.mediabox.screen.imageslider.MediaProxyViewModel

/**
 * Proxy 폴백 로직
 *
 * Proxy 정보가 정상이면 유효 이미지 URL을 Proxy URL로 전환하고 캐시에 저장한다.
 *
 * @param useProxy Proxy를 시도할지 여부
 * @param messageId 메시지 ID
 * @param viewModel [MediaProxyViewModel] 인스턴스
 * @param effectiveImageUrl 유효 이미지 URL을 갱신할 [MutableState]
 */
internal suspend fun loadEmoticonProxy(
    useProxy: Boolean,
    messageId: String?,
    viewModel: MediaProxyViewModel,
    effectiveImageUrl: MutableState<String>,
) {
    if (!useProxy) return
    // The cache is keyed by message ID, so without one there is nothing to look up or store.
    messageId ?: return

    // 이미 캐시에 있으면 skip
    if (viewModel.proxyCache[messageId] != null) return

    viewModel.requestMediaProxy(messageId).onSuccess { proxyInfo ->
        val url = proxyInfo.url
        // A failed request, a non-OK status or a null URL leaves the URL unchanged and uncached,
        // so a later call requests again.
        if (proxyInfo.status == Status.OK && url != null) {
            effectiveImageUrl.value = url
            viewModel.proxyCache[messageId] = url
        }
    }
}
