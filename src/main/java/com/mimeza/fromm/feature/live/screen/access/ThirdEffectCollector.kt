/*
 * Filters a mixed stream so that the wrapped collector receives only intent values.
 */
package com.mimeza.fromm.feature.live.screen.access

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [AccessIntent] values to [upstream]. */
class ThirdEffectCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every other value, including null, is ignored, and emit returns at once.
        if (value is AccessIntent) {
            upstream.emit(value)
        }
    }
}
