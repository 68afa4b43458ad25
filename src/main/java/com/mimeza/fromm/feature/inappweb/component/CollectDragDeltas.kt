/*
 * Suspends until cancelled, scrolling the lazy list by each integer delta received from the drag
 * state's channel.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun collectDragDeltas(state: DragDropState, lazyListState: LazyListState) {
    while (true) {
        lazyListState.scrollBy(state.dragChannel.receive().toFloat())
    }
}
