/*
 * Passes one action to the view model's handleIntent once it is composed.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun ChatRoomNameLaunchAction(viewModel: ChatRoomNameViewModel, action: ChatRoomNameAction) {
    // Keyed on the action, so only an unequal action relaunches.
    LaunchedEffect(action) {
        viewModel.handleIntent(action)
    }
}
