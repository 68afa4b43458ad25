package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

/** Sets [state] to each value it is given (kind 1: the reply list's measured height). */
class IntStateSetter(val state: MutableIntState, val kind: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.intValue = value
    }
}

/** Reads [listState] for derivedStateOf (kind 1: the first visible item's index). */
class ChatListStateReader(val listState: LazyListState, val kind: Int) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
