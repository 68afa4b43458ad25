package com.mimeza.fromm.feature.wxstore.screen.artist

import kotlinx.coroutines.flow.FlowCollector

// Passes only navigation effects on to the downstream collector.
class NavigationFilterCollector(
    private val downstream: FlowCollector<ArtistState>,
) : FlowCollector<Any?> {
    /**
     * Null and non-navigation effects are dropped silently and never reach downstream.
     */
    override suspend fun emit(value: Any?) {
        if (value is ArtistState) downstream.emit(value)
    }
}
