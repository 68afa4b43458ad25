/*
 * Holds a loaded playback room with its meta, live state and mute and frozen flags as a
 * LiveStateBase result.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.models.LiveState
import live.room.model.LiveMeta
import live.room.model.PlaybackRoom

data class Success(
    val liveRoom: PlaybackRoom,
    val liveMeta: LiveMeta,
    val liveState: LiveState,
    val isMuted: Boolean,
    val isFrozen: Boolean
) : LiveStateBase()
