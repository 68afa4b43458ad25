/*
 * Animates a chat list to its last item when a new last message id arrives, messages exist, no
 * scroll is running and canAutoScrollBottom is false.
 */
package com.mimeza.fromm.feature.live.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import live.room.model.Message

internal suspend fun ChatViewAutoScroll(
    currentLastMessageId: Long,
    canAutoScrollBottom: Boolean,
    messages: List<Message>,
    lazyListState: LazyListState,
    prevLastMessageId: MutableLongState
) {
    val lastMessageId = currentLastMessageId
    if (lastMessageId != prevLastMessageId.longValue
        && !canAutoScrollBottom
        && messages.isNotEmpty()
        && !lazyListState.isScrollInProgress
    ) {
        val lastIndex = lazyListState.layoutInfo.totalItemsCount - 1
        if (lastIndex < 0) return
        lazyListState.animateScrollToItem(lastIndex)
        // Recorded only after the animation completes, so an empty layout or a cancelled scroll
        // lets the next call retry.
        prevLastMessageId.longValue = lastMessageId
    }
}
