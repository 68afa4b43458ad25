/*
 * Filters a mixed stream so that the wrapped collector receives only effect values.
 */
package com.mimeza.fromm.feature.live.screen.access

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [AccessEffect] values to [upstream]. */
class SecondEffectCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and values that are not effects are discarded, and emit returns at once.
        if (value is AccessEffect) {
            upstream.emit(value)
        }
    }
}
