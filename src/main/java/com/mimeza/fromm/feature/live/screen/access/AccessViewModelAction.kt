/*
 * Maps each AccessAction to a ViewModel call or to emitted effects, and reads the current state
 * only when the guide is opened.
 */
package com.mimeza.fromm.feature.live.screen.access

import com.mimeza.fromm.feature.live.screen.access.AccessState.From
import live.room.model.FromCreate
import live.room.model.FromJoin

internal suspend fun AccessViewModel.handleAction(action: AccessAction) = when (action) {
    is OnLaunch -> performLaunch(action.entryPoint)
    is EnterRoom -> when (val entryPoint = action.entryPoint) {
        is FromCreate -> createLiveRoom(entryPoint)
        is FromJoin -> joinLiveRoom(entryPoint)
    }

    RefreshAction -> emitEffect(RefreshEffect)

    OpenGuideAction -> {
        val state = this.state.value
        // How the screen was opened decides the result: Create emits a reset, None sends the
        // stored channel and room ids to broadcast, and Join does nothing.
        when (state.from) {
            From.Create -> emitEffect(ResetAction)
            From.None -> emitEffect(
                ToBroadcast(state.channelAndLiveRoomId)
            )

            From.Join -> Unit
        }
    }

    ProfileAction -> {
        // The profile load is emitted before the finish navigation.
        emitEffect(ProfileLoadAction)
        emitEffect(FinishNavigation)
    }

    ShareAction -> emitEffect(FinishNavigation)
    ConnectAction -> emitEffect(FinishNavigation)
    BackAction -> emitEffect(FinishNavigation)
    CloseAction -> emitEffect(FinishNavigation)
}
