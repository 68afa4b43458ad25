/*
 * Re-requests the media proxy for a message in the view model's scope, so the work is tied to the
 * view model's lifecycle rather than the caller's. Unlike the initial load, it never falls back to
 * an original URL. An OK result with a URL updates effectiveUrl, while errors, failed requests or
 * a second non-OK answer set the failed state. A PROCESSING reply shows the loading state and
 * schedules one more check three seconds later.
 */
package com.mimeza.fromm.feature.chat.component.message

import com.mimeza.fromm.feature.mediabox.screen.imageslider.MediaProxyViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.message.MediaProxyInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun retryMediaProxy(
    viewModel: MediaProxyViewModel,
    messageId: String,
    effectiveUrl: MutableState<String>,
    proxyState: MutableState<ProxyState>,
) {
    viewModel.viewModelScope.launch {
        val result = viewModel.requestMediaProxy(messageId)
        result.fold(
            onSuccess = { info ->
                when (info.status) {
                    MediaProxyInfo.Status.OK -> {
                        val url = when (info.mediaType) {
                            MediaProxyInfo.MediaType.VIDEO -> info.thumbnailUrl
                            else -> info.url
                        }
                        // With a null URL the previous effectiveUrl is kept, but the state still
                        // becomes ready.
                        if (url != null) effectiveUrl.value = url
                        proxyState.value = ProxyStateReady
                    }
                    MediaProxyInfo.Status.PROCESSING -> {
                        proxyState.value = ProxyStateLoading
                        // Still processing: check again later in a separate coroutine
                        viewModel.viewModelScope.launch {
                            delay(3000)
                            val retry = viewModel.requestMediaProxy(messageId)
                            retry.fold(
                                onSuccess = { retryInfo ->
                                    if (retryInfo.status == MediaProxyInfo.Status.OK) {
                                        val url = when (retryInfo.mediaType) {
                                            MediaProxyInfo.MediaType.VIDEO -> retryInfo.thumbnailUrl
                                            else -> retryInfo.url
                                        }
                                        if (url != null) effectiveUrl.value = url
                                        proxyState.value = ProxyStateReady
                                    } else {
                                        // PROCESSING or ERROR on the retry both count as failure,
                                        // and no further attempt follows.
                                        proxyState.value = ProxyStateFailed
                                    }
                                },
                                onFailure = { proxyState.value = ProxyStateFailed },
                            )
                        }
                    }
                    MediaProxyInfo.Status.ERROR -> {
                        proxyState.value = ProxyStateFailed
                    }
                }
            },
            onFailure = { proxyState.value = ProxyStateFailed },
        )
    }
}
