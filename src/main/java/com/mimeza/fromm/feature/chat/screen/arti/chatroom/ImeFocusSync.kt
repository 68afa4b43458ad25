/*
 * Keeps focus and list position in step with the keyboard: on open, unless bottomScrollable, it
 * animates to item 0; on close it clears focus.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal suspend fun syncImeFocus(
    isImeVisible: Boolean,
    lazyListState: LazyListState,
    focusManager: FocusManager,
    state: MutableState<ArtiChatRoomState>,
) {
    val isExpanded = isImeVisible

    when {
        isExpanded && state.value.bottomScrollable.not() -> {
            lazyListState.animateScrollToItem(0)
        }

        isExpanded.not() -> {
            focusManager.clearFocus()
        }
    }
}
