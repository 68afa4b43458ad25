/*
 * A dialog event carrying one StreamState value as its payload.
 */
package com.mimeza.fromm.feature.live.screen.playback

import live.room.model.StreamState

data class ConsumeManageStream(val liveManageStream: StreamState) : DialogEvent
