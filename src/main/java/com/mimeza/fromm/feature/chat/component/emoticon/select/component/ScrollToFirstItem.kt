/*
 * Jumps the given lazy grid back to item zero, suspending until done.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun scrollToFirstItem(
        lazyGridState: LazyGridState
) {
        lazyGridState.scrollToItem(0)
}
