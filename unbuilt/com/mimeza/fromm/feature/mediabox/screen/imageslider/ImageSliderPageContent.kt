/*
 * Renders one pager page from a paging list of chat messages, choosing an image view or a video
 * thumbnail view by the item's runtime type. An image shows the resolvedUrls entry for its
 * messageId, falling back to item.code. A video shows the pageUrls entry or its thumbnail image.
 * Both branches wrap onItemSelected in a remembered PageSelectedCallback. The video branch also
 * builds a remembered MediaProxyRequestHandler, which shares this class's two snapshot URL maps,
 * autoLoadEnabled and showControls.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.compose.LazyPagingItems
import app.chat.message.ChatMessage3
import app.chat.message.ImageMessage2
import app.chat.message.VideoMessage2
import com.mimeza.fromm.feature.mediabox.component.ImageSliderItemView
import com.mimeza.fromm.feature.mediabox.component.ThumbnailItemView

/**
 * HorizontalPager 각 페이지의 렌더링 로직.
 *
 * 페이지 항목이 ImageMessage2면 ImageSliderItemView, VideoMessage2면 ThumbnailItemView로 그린다.
 * ThumbnailItemView에 전달되는 onMediaResolved 콜백은 MediaProxyRequestHandler가 맡는다.
 */
class ImageSliderPageContent(
    private val pagingItems: LazyPagingItems<ChatMessage3>,
    private val narratorActorId: String,
    private val pagerState: PagerState,
    private val onItemSelected: (Int) -> Unit,
    private val onMediaLoaded: (String) -> Unit,
    private val autoLoadEnabled: MutableState<Boolean>,
    private val viewModel: MediaProxyViewModel,
    private val resolvedUrls: SnapshotStateMap<String, String>,
    private val currentPage: MutableState<Int>,
    private val showControls: MutableState<Boolean>,
    private val pageUrls: SnapshotStateMap<String, String>
) {
    /**
     * An extension operator on PagerScope, so an instance can be invoked as page content; page is
     * both the paging index and a remember key for the callbacks.
     */
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Any other result, null included, falls through to the empty else branch and renders
        // nothing for this page.
        when (val item = pagingItems.b(page)) {
            is ImageMessage2 -> {
                // resolved URL 우선 적용 (MediaProxy 캐시 또는 원본 fallback)
                val imageUrl = item.messageId?.let { resolvedUrls[it] } ?: item.code
                // Kept across recompositions until page, pagerState or onItemSelected changes; the
                // image branch passes 0 as the last argument and the video branch passes 1.
                val onSelected = remember(page, pagerState, onItemSelected) {
                    PageSelectedCallback(page, pagerState, onItemSelected, 0)
                }
                val onBack = remember(page, pagerState) {
                    androidx.room.support.d_2(page, pagerState, currentPage)
                }
                // The overlay appears only when page equals pagerState.i() and showControls is
                // true. For example, with i() returning 3 and controls on, page 3 shows it and
                // page 2 does not.
                ImageSliderItemView(
                    imageUrl = imageUrl,
                    narratorActorId = narratorActorId,
                    imageMessageDt = item.createdAt,
                    onTap = onSelected,
                    onBack = onBack,
                    overlayVisible = page == pagerState.i() && showControls.value
                )
            }
            is VideoMessage2 -> {
                val video = item
                // MediaProxy resolved URL 또는 원본 썸네일
                val displayUrl = video.messageId?.let { pageUrls[it] } ?: video.thumbnailImage
                // 비디오 item의 messageId를 MediaProxy cacheKey로 사용해 로드한다
                val onMediaResolved: (String) -> Unit = remember(video.messageId, onMediaLoaded, autoLoadEnabled, viewModel, video) {
                    // A null video.messageId gives a handler that never reads or writes a cache
                    // and always delivers video.videoUrl, whatever autoLoadEnabled holds.
                    MediaProxyRequestHandler(
                        cacheKey = video.messageId,
                        onMediaLoaded = onMediaLoaded,
                        viewModel = viewModel,
                        video = video,
                        pageUrls = resolvedUrls,
                        autoLoadEnabled = autoLoadEnabled,
                        showControls = showControls,
                        resolvedUrls = pageUrls
                    )
                }
                // Built like the image branch's callback except for the final 1, and wired to
                // onMediaPlayed rather than onTap.
                val onSelected = remember(page, pagerState, onItemSelected) {
                    PageSelectedCallback(page, pagerState, onItemSelected, 1)
                }
                ThumbnailItemView(
                    thumbnailUrl = displayUrl,
                    videoUrl = video.videoUrl,
                    runningTime = video.runningTime,
                    narratorActorId = narratorActorId,
                    mediaMessageDt = video.createdAt,
                    onMediaResolved = onMediaResolved,
                    onMediaPlayed = onSelected
                )
            }
            else -> { }
        }
    }
}
