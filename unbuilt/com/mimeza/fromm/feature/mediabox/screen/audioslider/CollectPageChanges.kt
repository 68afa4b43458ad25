/*
 * Reports the loaded item under the pager's current page to onPageChanged each time that page
 * changes, running until the calling coroutine is cancelled.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems

internal suspend fun collectPageChanges(
    pagerState: PagerState,
    onPageChanged: (MediaData) -> Unit,
    items: LazyPagingItems<MediaData>,
) {
    // snapshotFlow emits the current page at once, then again only when it changes; a page whose
    // item is still a placeholder or out of range gives null and is skipped.
    snapshotFlow { pagerState.currentPage }
        .collect { currentPage ->
            items.itemSnapshotList.getOrNull(currentPage)?.let(onPageChanged)
        }
}
