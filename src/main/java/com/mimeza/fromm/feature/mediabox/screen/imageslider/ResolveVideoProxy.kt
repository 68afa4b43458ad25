/*
 * Picks the URL to stream a video message. It uses the proxy URL when the request succeeds with
 * OK, and otherwise the message's own videoUrl. It then caches that URL, clears the loading flag
 * and passes it to onClickVideo.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.message.MediaProxyInfo
import app.chat.message.ChatMessage3
import app.chat.message.VideoMessage2

internal suspend fun resolveVideoProxy(
    proxyViewModel: MediaProxyViewModel,
    msgId: String,
    item: ChatMessage3,
    proxyUrlCache: SnapshotStateMap<String, String>,
    onClickVideo: (String) -> Unit,
    proxyThumbCache: SnapshotStateMap<String, String>,
    proxyLoading: MutableState<Boolean>
) {
    val proxyInfo = proxyViewModel.requestMediaProxy(msgId).getOrNull()
        ?.takeIf { it.status == MediaProxyInfo.Status.OK }
    // The fallback casts item to VideoMessage2, so any other message type reaching here throws
    // ClassCastException.
    val streamUrl = proxyInfo?.url ?: (item as VideoMessage2).videoUrl
    proxyUrlCache[msgId] = streamUrl
    proxyInfo?.thumbnailUrl?.let { proxyThumbCache[msgId] = it }
    proxyLoading.value = false
    onClickVideo(streamUrl)
}
