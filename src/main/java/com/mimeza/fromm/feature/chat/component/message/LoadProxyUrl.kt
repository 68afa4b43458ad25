/*
 * Resolves the URL a message image should show by asking the view model for a media proxy, then
 * writes the result into the shared effectiveUrl and proxyState holders. Once a request is made,
 * every outcome ends in the ready state. It uses the original imageUrl when the proxy reports an
 * error, gives no URL or the request fails. A PROCESSING reply gets exactly one retry after three
 * seconds.
 */
package com.mimeza.fromm.feature.chat.component.message

import com.mimeza.fromm.feature.mediabox.screen.imageslider.MediaProxyViewModel
import androidx.compose.runtime.MutableState
import app.chat.message.MediaProxyInfo
import kotlinx.coroutines.delay

private suspend fun loadProxyUrl(
    useProxyFromStart: Boolean,
    messageId: String?,
    viewModel: MediaProxyViewModel,
    effectiveUrl: MutableState<String>,
    proxyState: MutableState<ProxyState>,
    imageUrl: String,
) {
    // Skips the work unless the proxy is wanted and there is a message to look up. A non-empty
    // effectiveUrl means a URL was already resolved, so the request is not repeated.
    if (!useProxyFromStart || messageId == null || effectiveUrl.value.isNotEmpty()) return
    proxyState.value = ProxyStateLoading
    val result = viewModel.requestMediaProxy(messageId)
    result.fold(
        onSuccess = { info ->
            when (info.status) {
                MediaProxyInfo.Status.OK -> {
                    // For video the thumbnail is shown instead of the stream URL, and a null
                    // choice falls back to imageUrl.
                    val url = when (info.mediaType) {
                        MediaProxyInfo.MediaType.VIDEO -> info.thumbnailUrl
                        else -> info.url
                    }
                    effectiveUrl.value = url ?: imageUrl
                    proxyState.value = ProxyStateReady
                }
                MediaProxyInfo.Status.PROCESSING -> {
                    // Media is still being prepared: ask once more after a short wait
                    delay(3000)
                    // This is the only retry; if it still reports PROCESSING or ERROR, retryUrl
                    // keeps the original imageUrl.
                    val retry = viewModel.requestMediaProxy(messageId)
                    retry.onSuccess { retryInfo ->
                        var retryUrl = imageUrl
                        if (retryInfo.status == MediaProxyInfo.Status.OK) {
                            val url = when (retryInfo.mediaType) {
                                MediaProxyInfo.MediaType.VIDEO -> retryInfo.thumbnailUrl
                                else -> retryInfo.url
                            }
                            if (url != null) retryUrl = url
                        }
                        effectiveUrl.value = retryUrl
                        proxyState.value = ProxyStateReady
                    }
                    // A failed retry result skips onSuccess, so the fallback has to be applied
                    // here.
                    if (retry.isFailure) {
                        effectiveUrl.value = imageUrl
                        proxyState.value = ProxyStateReady
                    }
                }
                MediaProxyInfo.Status.ERROR -> {
                    effectiveUrl.value = imageUrl
                    proxyState.value = ProxyStateReady
                }
            }
        },
        onFailure = {
            effectiveUrl.value = imageUrl
            proxyState.value = ProxyStateReady
        },
    )
}
