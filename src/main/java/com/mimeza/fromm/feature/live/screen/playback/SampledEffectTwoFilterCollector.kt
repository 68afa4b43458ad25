/*
 * Wraps a flow collector so that only StreamStartedSnackBarAction values reach it.
 */
package com.mimeza.fromm.feature.live.screen.playback

import kotlinx.coroutines.flow.FlowCollector

class SampledEffectTwoFilterCollector(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // Any other value, null included, is dropped without error, and the upstream collector
        // never sees it.
        when(value) {
            is StreamStartedSnackBarAction -> {
                upstream.emit(value)
            }
        }
    }
}
