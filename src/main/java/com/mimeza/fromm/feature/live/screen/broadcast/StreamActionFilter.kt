/*
 * Passes only BroadcastAction values on to upstream and drops every other value, null included,
 * silently.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import kotlinx.coroutines.flow.FlowCollector

class StreamActionFilter(
    val upstream: FlowCollector<BroadcastAction>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BroadcastAction) {
            upstream.emit(value)
        }
    }
}
