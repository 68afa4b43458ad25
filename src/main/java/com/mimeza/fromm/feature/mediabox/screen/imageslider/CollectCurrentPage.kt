/*
 * Turns the pager's current page into a snapshot flow and feeds each new index to an ItemCollector
 * built from onPageChanged, items and 1, suspending until cancelled.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import com.mimeza.fromm.feature.mediabox.screen.audioslider.ItemCollector
import app.chat.message.ChatMessage3

internal suspend fun collectCurrentPage(
    pagerState: PagerState,
    onPageChanged: (Int) -> Unit,
    items: LazyPagingItems<ChatMessage3>
) {
    snapshotFlow { pagerState.currentPage }.collect(ItemCollector(onPageChanged, items, 1))
}
