/*
 * dispatchAction forwards the same stored action to the view model's handleIntent on every call
 * and suspends until it returns.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

class InitRoomLaunch(
    private val viewModel: BaseViewModel<*, *, *>,
    private val action: MviAction,
) {
    suspend fun dispatchAction() {
        viewModel.handleIntent(action)
    }
}
