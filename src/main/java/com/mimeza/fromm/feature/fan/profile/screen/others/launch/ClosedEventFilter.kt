/*
 * Forwards to upstream only values that are ProfileStateMarker instances. Every other emitted
 * value is silently dropped.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import kotlinx.coroutines.flow.FlowCollector

class ClosedEventFilter(private val upstream: FlowCollector<ProfileStateMarker>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ProfileStateMarker) {
            upstream.emit(value)
        }
    }
}
