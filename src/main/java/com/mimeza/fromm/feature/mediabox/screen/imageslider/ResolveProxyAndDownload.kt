/*
 * Requests a message's media proxy and fills the URL and thumbnail caches when the answer is OK.
 * If the first answer is PROCESSING, it waits 3 s and asks once more. It starts no download itself
 * and clears the loading flag when it finishes.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.message.MediaProxyInfo
import kotlinx.coroutines.delay

internal suspend fun resolveProxyAndDownload(
    proxyViewModel: MediaProxyViewModel,
    msgId: String,
    proxyUrlCache: SnapshotStateMap<String, String>,
    proxyThumbCache: SnapshotStateMap<String, String>,
    proxyLoading: MutableState<Boolean>
) {
    val initialResult = proxyViewModel.requestMediaProxy(msgId)
    // A failed first request still clears the loading flag before returning.
    if (initialResult.isFailure) {
        proxyLoading.value = false
        return
    }
    val info = initialResult.getOrThrow()
    // Any status other than OK or PROCESSING caches nothing.
    when (info.status) {
        MediaProxyInfo.Status.OK -> {
            info.url?.let { proxyUrlCache[msgId] = it }
            info.thumbnailUrl?.let { proxyThumbCache[msgId] = it }
        }
        MediaProxyInfo.Status.PROCESSING -> {
            // 처리 중이면 3초 뒤 한 번 더 요청
            delay(3000L)
            proxyViewModel.requestMediaProxy(msgId).onSuccess { retryInfo ->
                if (retryInfo.status == MediaProxyInfo.Status.OK) {
                    retryInfo.url?.let { proxyUrlCache[msgId] = it }
                    retryInfo.thumbnailUrl?.let { proxyThumbCache[msgId] = it }
                }
            }
        }
        else -> Unit
    }
    // Reached after every status branch, including a failed or non-OK retry.
    proxyLoading.value = false
}
