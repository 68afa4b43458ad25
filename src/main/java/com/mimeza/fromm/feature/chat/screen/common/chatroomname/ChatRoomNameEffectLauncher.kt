/*
 * Forwards each ChatRoomNameEvent effect from the view model to a suspending block while this
 * composable stays composed.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.filterIsInstance

@Composable
internal fun ChatRoomNameEffectLauncher(viewModel: ChatRoomNameViewModel, block: suspend (ChatRoomNameEvent) -> Unit) {
    // The Unit key starts collection once, so recomposition never restarts it.
    LaunchedEffect(Unit) {
        viewModel.effects.filterIsInstance<ChatRoomNameEvent>().collect { effect ->
            block(effect)
        }
    }
}
