package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun ReplyContentArtiPageEffect(
    artiPagerState: PagerState,
    onAction: (ReplyAction) -> Unit,
) {
    // Restarts only when currentPage changes, and reads it again inside so the request carries the value
    // at the moment the coroutine runs.
    LaunchedEffect(artiPagerState.currentPage) {
        onAction(DialogRequest(artiPagerState.currentPage))
    }
}
