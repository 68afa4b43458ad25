/*
 * Forwards each map that contains a "liked" key to the wrapped collector and drops every other
 * map.
 */
package com.mimeza.fromm.data.repositories.live

import kotlinx.coroutines.flow.FlowCollector

class LikedKeyFilter(
    val upstream: FlowCollector<Map<String, Any?>>
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        when {
            // Only the key's presence counts, so a null value still passes.
            value.containsKey("liked") -> upstream.emit(value)
            else -> return
        }
    }
}
