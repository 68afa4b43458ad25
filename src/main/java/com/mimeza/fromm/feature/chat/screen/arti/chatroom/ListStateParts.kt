package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

/** Sets [state] to each value it is given (kind 1: the reply list's measured height). */
class IntStateSetter(val state: MutableIntState, val kind: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.intValue = value
    }
}

/**
 * Reads [listState] for derivedStateOf (kind 1, the reply list's paging up: the oldest loaded reply,
 * the last item before the list's footer, is laid out).
 */
class ChatListStateReader(val listState: LazyListState, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = listState.layoutInfo.let { (it.visibleItemsInfo.lastOrNull()?.index ?: 0) >= it.totalItemsCount - 2 }
}
