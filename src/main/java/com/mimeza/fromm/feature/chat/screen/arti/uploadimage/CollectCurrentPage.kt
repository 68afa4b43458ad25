/*
 * Forwards the pager's current page, then each change, to onPageChanged; suspends until the
 * caller's coroutine is cancelled.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectCurrentPage(
    pagerState: PagerState,
    onPageChanged: (Int) -> Unit,
) {
    snapshotFlow { pagerState.currentPage }
        .collect { onPageChanged(it) }
}
