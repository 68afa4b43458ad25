package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun ChatRoomNameSecondEffectLauncher(viewModel: ChatRoomNameViewModel, block: suspend (ChatRoomNameDialogEffect) -> Unit) {
    LaunchedEffect(Unit) {
        // Only ChatRoomNameDialogEffect values reach block; every other effect from this flow is
        // skipped by this collector.
        viewModel.flowEffects.filterIsInstance<ChatRoomNameDialogEffect>().collect { effect ->
            block(effect)
        }
    }
}
