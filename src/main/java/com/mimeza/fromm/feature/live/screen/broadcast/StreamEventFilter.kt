/*
 * Lets only BroadcastEvent values reach upstream and discards anything else, including null,
 * without signalling it.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import kotlinx.coroutines.flow.FlowCollector

class StreamEventFilter(
    val upstream: FlowCollector<BroadcastEvent>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BroadcastEvent) {
            upstream.emit(value)
        }
    }
}
