package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.foundation.lazy.grid.x_2

/**
 * Suspend function, so callers need a coroutine. The state is only used for this one call and is
 * not kept.
 */
suspend fun scrollToFirstItem(
        lazyGridState: x_2
) {
        lazyGridState.i(0)
}
