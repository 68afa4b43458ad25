package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun ChatRoomNameEffectLauncher(viewModel: ChatRoomNameViewModel, block: suspend (ChatRoomNameEffect) -> Unit) {
    // Keyed on Unit, collection starts once per composition entry and later viewModel or block
    // arguments are ignored.
    LaunchedEffect(Unit) {
        viewModel.flowEffects.filterIsInstance<ChatRoomNameEffect>().collect { effect ->
            block(effect)
        }
    }
}
