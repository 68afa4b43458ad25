/*
 * A LiveEventBase outcome that carries the loaded broadcast room with its metadata and state,
 * whether it is frozen and whether to show onboarding; toString labels it Success.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.models.LiveState
import live.room.model.BroadcastRoom
import live.room.model.LiveMeta

data class LiveRoomSuccess(
    val liveRoom: BroadcastRoom,
    val liveMeta: LiveMeta,
    val liveState: LiveState,
    val isFrozen: Boolean,
    val showOnboarding: Boolean,
) : LiveEventBase() {
    override fun toString(): String =
        "Success(liveRoom=$liveRoom, liveMeta=$liveMeta, liveState=$liveState, isFrozen=$isFrozen, showOnboarding=$showOnboarding)"
}
