/*
 * Reports the bottom-scrollable flag to the chat room once on first composition and again each
 * time the flag changes.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun BottomScrollableEffect(
    bottomScrollable: Boolean,
    onAction: (ChatRoomAction) -> Unit,
) {
    LaunchedEffect(bottomScrollable) {
        onAction(OnBottomScrollableChanged(bottomScrollable))
    }
}
