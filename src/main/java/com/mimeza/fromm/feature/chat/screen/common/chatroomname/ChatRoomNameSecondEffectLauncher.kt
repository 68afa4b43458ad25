package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.filterIsInstance

@Composable
internal fun ChatRoomNameSecondEffectLauncher(viewModel: ChatRoomNameViewModel, block: suspend (ChatRoomNameUnknownError) -> Unit) {
    LaunchedEffect(Unit) {
        // Only ChatRoomNameUnknownError values reach block; every other effect from this flow is
        // skipped by this collector.
        viewModel.effects.filterIsInstance<ChatRoomNameUnknownError>().collect { effect ->
            block(effect)
        }
    }
}
