/*
 * Passes only BroadcastSideEffect values on to upstream, suspending while it emits. Any other
 * value, null included, is dropped.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import kotlinx.coroutines.flow.FlowCollector

class StreamSignalFilter(
    val upstream: FlowCollector<BroadcastSideEffect>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BroadcastSideEffect) {
            upstream.emit(value)
        }
    }
}
