/*
 * Asks the proxy view model for a message's media proxy and polls while the server reports
 * PROCESSING. It then caches the URL and thumbnail, clears the loading flag, and calls either
 * onClickDownload with the URL or onProxyDownloadFailed.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.message.MediaProxyInfo
import kotlinx.coroutines.delay

internal suspend fun downloadProxyWithRetry(
    proxyViewModel: MediaProxyViewModel,
    msgId: String,
    proxyUrlCache: SnapshotStateMap<String, String>,
    onClickDownload: (String) -> Unit,
    onProxyDownloadFailed: () -> Unit,
    proxyThumbCache: SnapshotStateMap<String, String>,
    proxyLoading: MutableState<Boolean>
) {
    var finalUrl: String? = null
    var finalThumb: String? = null
    // There are five attempts 3 s apart, so at worst four waits, about 12 s, before giving up.
    val retries = 5
    // PROCESSING 상태인 동안 3초 간격으로 최대 5회까지 재요청
    for (i in 1..retries) {
        val info = proxyViewModel.requestMediaProxy(msgId).getOrNull()
        val status = info?.status
        if (status == MediaProxyInfo.Status.OK) {
            finalUrl = info?.url
            finalThumb = info?.thumbnailUrl
            break
        }
        // A failed request gives a null status, which also ends the loop.
        if (status != MediaProxyInfo.Status.PROCESSING) break
        // No wait follows the last attempt.
        if (i < retries) delay(3000L)
    }
    finalUrl?.let {
        proxyUrlCache[msgId] = it
        finalThumb?.let { thumb -> proxyThumbCache[msgId] = thumb }
    }
    proxyLoading.value = false
    if (finalUrl != null) onClickDownload(finalUrl) else onProxyDownloadFailed()
}
