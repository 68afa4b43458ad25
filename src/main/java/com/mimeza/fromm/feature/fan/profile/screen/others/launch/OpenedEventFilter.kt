/*
 * Passes only LaunchIntentMarker values to the upstream collector. Values of any other type are
 * silently discarded.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import kotlinx.coroutines.flow.FlowCollector

class OpenedEventFilter(private val upstream: FlowCollector<LaunchIntentMarker>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is LaunchIntentMarker) {
            upstream.emit(value)
        }
    }
}
