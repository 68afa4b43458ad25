/*
 * Forwards only AudioSliderEffect values to the upstream collector and drops every other value
 * emitted into it.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import kotlinx.coroutines.flow.FlowCollector

class NavigationFilterCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(p: Any?) {
        if (p is AudioSliderEffect) upstream.emit(p)
    }
}
