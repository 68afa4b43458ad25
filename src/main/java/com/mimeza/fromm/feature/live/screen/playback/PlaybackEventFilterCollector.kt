package com.mimeza.fromm.feature.live.screen.playback

import kotlinx.coroutines.flow.FlowCollector

// Passes on only player effects.
class PlaybackEventFilterCollector(
    private val upstream: FlowCollector<DialogEvent>,
) : FlowCollector<Any?> {
    /**
     * Non-player values are dropped silently; the upstream only ever sees DialogEvent.
     */
    override suspend fun emit(value: Any?) {
        if (value is DialogEvent) upstream.emit(value)
    }
}
