/*
 * Forwards only AudioSliderErrorEffect values to the upstream collector and drops every other
 * emitted value.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import kotlinx.coroutines.flow.FlowCollector

class ErrorEffectFilterCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(p: Any?) {
        if (p is AudioSliderErrorEffect) upstream.emit(p)
    }
}
