/*
 * Filters a mixed stream so that the wrapped collector sees only view-state values.
 */
package com.mimeza.fromm.feature.live.screen.access

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [AccessViewState] values to [upstream]. */
class FirstEffectCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, including null, is dropped without error.
        if (value is AccessViewState) {
            upstream.emit(value)
        }
    }
}
