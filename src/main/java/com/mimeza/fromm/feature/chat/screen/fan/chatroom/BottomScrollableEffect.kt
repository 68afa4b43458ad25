package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** 하단 스크롤 가능 여부가 바뀌면 그 값을 액션으로 전달한다. */
@Composable
fun bottomScrollableEffect(
    onAction: (ChatRoomAction) -> Unit,
    bottomScrollable: Boolean
) {
    // Keyed on the value, so it fires on first composition and on each change, never on a
    // recomposition with the same value.
    LaunchedEffect(bottomScrollable) {
        onAction(OnBottomScrollableChanged(bottomScrollable))
    }
}
