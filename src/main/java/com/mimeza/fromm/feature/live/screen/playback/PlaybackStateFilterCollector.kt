/*
 * Narrows an untyped flow to PlaybackMarker values and drops every other value before it reaches
 * upstream.
 */
package com.mimeza.fromm.feature.live.screen.playback

import kotlinx.coroutines.flow.FlowCollector

// Passes on only navigation effects.
class PlaybackStateFilterCollector(
    private val upstream: FlowCollector<PlaybackMarker>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PlaybackMarker) upstream.emit(value)
    }
}
