/*
 * Forwards BroadcastCommand values to upstream and ignores all other values, null included,
 * without any error.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import kotlinx.coroutines.flow.FlowCollector

class StreamCommandFilter(
    val upstream: FlowCollector<BroadcastCommand>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BroadcastCommand) {
            upstream.emit(value)
        }
    }
}
