/*
 * Works out the playable URL for a video page when invoked, choosing among a cached proxy URL, a
 * proxy URL requested in the background, and the message's original video URL. Each result is
 * delivered through onMediaLoaded, and a successful proxy lookup is written into pageUrls so later
 * calls hit the cache.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.message.VideoMessage2

/**
 * 비디오 페이지의 미디어 URL 요청 콜백.
 *
 * messageId를 캐시 키로 써서 캐시에 URL이 있으면 바로 전달하고,
 * 자동 로드가 켜져 있으면 viewModel을 통해 MediaProxy를 요청하며,
 * 그 밖에는 원본 비디오 URL을 전달한다.
 */
class MediaProxyRequestHandler(
    private val cacheKey: String?,
    private val onMediaLoaded: (String) -> Unit,
    private val viewModel: MediaProxyViewModel,
    private val video: VideoMessage2,
    private val pageUrls: SnapshotStateMap<String, String>,
    private val autoLoadEnabled: MutableState<Boolean>,
    private val showControls: MutableState<Boolean>,
    private val resolvedUrls: SnapshotStateMap<String, String>
) : (String) -> Unit {
    override fun invoke(url: String) {
        // A null cacheKey skips the cache here and also forces the original-URL branch below.
        val cached: String? = cacheKey?.let { pageUrls[it] }
        if (cached != null) {
            onMediaLoaded(cached)
            return
        }
        if (autoLoadEnabled.value && cacheKey != null) {
            // showControls stays true while the request runs, and the finally block resets it even
            // if the request throws.
            showControls.value = true
            viewModel.launch {
                try {
                    val playableUrl = viewModel.requestMediaProxy(cacheKey).getOrNull()?.url
                    // If the request fails (getOrNull gives null) or returns a blank URL, nothing
                    // is cached and onMediaLoaded is not called.
                    if (!playableUrl.isNullOrBlank()) {
                        pageUrls[cacheKey] = playableUrl
                        onMediaLoaded(playableUrl)
                    }
                } finally {
                    showControls.value = false
                }
            }
        } else {
            onMediaLoaded(video.videoUrl)
        }
    }
}
