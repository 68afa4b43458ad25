/*
 * Sends ScrollTopAction each time the paging-up state switches to true, and also when it is
 * already true at first composition.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

@Composable
internal fun PagingUpEffect(
    pagingUpState: State<Boolean>,
    onAction: (ChatRoomAction) -> Unit,
) {
    val pagingUp by pagingUpState
    LaunchedEffect(pagingUp) {
        if (pagingUp) {
            onAction(ScrollTopAction)
        }
    }
}
