/*
 * Passes only BroadcastMessage values on to upstream and drops every other value, null included,
 * without complaint.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import kotlinx.coroutines.flow.FlowCollector

class StreamMessageFilter(
    val upstream: FlowCollector<BroadcastMessage>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BroadcastMessage) {
            upstream.emit(value)
        }
    }
}
