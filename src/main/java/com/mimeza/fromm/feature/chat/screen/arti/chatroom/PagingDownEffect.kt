/*
 * Sends PlayAudioAction when the paging-down state becomes true.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

@Composable
internal fun PagingDownEffect(
    pagingDownState: State<Boolean>,
    onAction: (ChatRoomAction) -> Unit,
) {
    val pagingDown by pagingDownState
    // The effect is keyed on the value, so it fires once per switch to true; staying true or
    // turning false sends nothing.
    LaunchedEffect(pagingDown) {
        if (pagingDown) {
            onAction(PlayAudioAction)
        }
    }
}
