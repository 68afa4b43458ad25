/*
 * A dialog event carrying one LiveEvent value as its payload.
 */
package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.feature.live.utils.LiveEvent

data class ConsumeStream(val liveStream: LiveEvent) : DialogEvent
