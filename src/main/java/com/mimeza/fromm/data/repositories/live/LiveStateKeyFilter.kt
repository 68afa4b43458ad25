/*
 * Forwards each map that contains a "live_state" key to the wrapped collector and drops the rest.
 */
package com.mimeza.fromm.data.repositories.live

import kotlinx.coroutines.flow.FlowCollector

class LiveStateKeyFilter(
    val upstream: FlowCollector<Map<String, Any?>>
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        when {
            // Only the key's presence counts, so a "live_state" mapped to null is still forwarded.
            value.containsKey("live_state") -> upstream.emit(value)
            else -> return
        }
    }
}
