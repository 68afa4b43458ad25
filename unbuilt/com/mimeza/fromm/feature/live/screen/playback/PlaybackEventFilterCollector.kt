package com.mimeza.fromm.feature.live.screen.playback

import kotlinx.coroutines.flow.FlowCollector

// Passes on only player effects.
class PlaybackEventFilterCollector(
    private val upstream: FlowCollector<PlaybackEffect.Player>,
) : FlowCollector<Any?> {
    /**
     * Non-player values are dropped silently; the upstream only ever sees PlaybackEffect.Player.
     */
    override suspend fun emit(value: Any?) {
        if (value is PlaybackEffect.Player) upstream.emit(value)
    }
}
