/*
 * Forwards only AudioSliderEvent values to the upstream collector and drops every other emitted
 * value.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import kotlinx.coroutines.flow.FlowCollector

class EventFilterCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(p: Any?) {
        if (p is AudioSliderEvent) upstream.emit(p)
    }
}
