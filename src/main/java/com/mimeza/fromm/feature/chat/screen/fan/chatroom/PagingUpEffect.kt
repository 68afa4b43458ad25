/*
 * Relaunches whenever pagingUp changes and sends OnLoadMore only when the new value is true; a
 * change to false sends nothing.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun pagingUpEffect(
    onAction: (ChatRoomAction) -> Unit,
    pagingUp: Boolean
) {
    LaunchedEffect(pagingUp) {
        if (pagingUp) {
            onAction(OnLoadMore)
        }
    }
}
