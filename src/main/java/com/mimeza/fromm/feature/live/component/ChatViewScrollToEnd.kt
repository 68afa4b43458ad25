package com.mimeza.fromm.feature.live.component

import androidx.compose.foundation.lazy.LazyListState
import live.room.model.Message

internal suspend fun ChatViewScrollToEnd(
    messages: List<Message>,
    lazyListState: LazyListState
) {
    // With no messages, or no item laid out yet, the list is left where it is.
    if (messages.isNotEmpty() && lazyListState.layoutInfo.totalItemsCount > 0) {
        // Targets the last laid-out item, which includes any non-message items in the list.
        lazyListState.animateScrollToItem(lazyListState.layoutInfo.totalItemsCount - 1)
    }
}
