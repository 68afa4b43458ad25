/*
 * Sends OnLoadMore once on entering composition; the Unit key stops recompositions from
 * relaunching it.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun loadMoreEffect(
    onAction: (ChatRoomAction) -> Unit
) {
    LaunchedEffect(Unit) {
        onAction(OnLoadMore)
    }
}
