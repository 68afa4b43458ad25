/*
 * Relaunches whenever pagingDown changes and sends ScrollBottomRequestAction only when it becomes
 * true; a change to false sends nothing.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun pagingDownEffect(
    onAction: (ChatRoomAction) -> Unit,
    pagingDown: Boolean
) {
    LaunchedEffect(pagingDown) {
        if (pagingDown) {
            onAction(ChatRoomAction.ScrollBottomRequestAction)
        }
    }
}
