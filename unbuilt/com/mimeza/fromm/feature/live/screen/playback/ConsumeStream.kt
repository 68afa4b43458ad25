package com.mimeza.fromm.feature.live.screen.playback

import live.room.model.Event2

/**
 * As a data class, equality rests only on liveStream.
 */
data class ConsumeStream(val liveStream: Event2) : DialogEvent
