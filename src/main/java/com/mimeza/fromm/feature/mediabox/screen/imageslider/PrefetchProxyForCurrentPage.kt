/*
 * Requests the media proxy for the current page's message ahead of use, caching its URL and
 * thumbnail. It does nothing when proxy mode is off, no item or message id is loaded, or the URL
 * is already cached.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.compose.LazyPagingItems
import app.chat.message.MediaProxyInfo
import app.chat.message.ChatMessage3

internal suspend fun prefetchProxyForCurrentPage(
    items: LazyPagingItems<ChatMessage3>,
    pagerState: PagerState,
    proxyUrlCache: SnapshotStateMap<String, String>,
    proxyThumbCache: SnapshotStateMap<String, String>,
    proxyViewModel: MediaProxyViewModel,
    mediaProxyMode: State<Boolean>
) {
    if (!mediaProxyMode.value) return
    val item = items.peek(pagerState.currentPage) ?: return
    val msgId = item.messageId ?: return
    if (msgId in proxyUrlCache) return
    // Only an OK answer is cached; a failure or any other status leaves both caches untouched, so
    // a later call tries again.
    proxyViewModel.requestMediaProxy(msgId).onSuccess { info ->
        if (info.status == MediaProxyInfo.Status.OK) {
            info.url?.let { proxyUrlCache[msgId] = it }
            info.thumbnailUrl?.let { proxyThumbCache[msgId] = it }
        }
    }
}
