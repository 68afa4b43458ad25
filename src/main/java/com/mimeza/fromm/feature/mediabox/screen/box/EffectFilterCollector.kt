/*
 * Wraps a BoxEffect collector and forwards only values that are BoxEffect, dropping every other
 * value.
 */
package com.mimeza.fromm.feature.mediabox.screen.box

import kotlinx.coroutines.flow.FlowCollector

class EffectFilterCollector(
    private val upstream: FlowCollector<BoxEffect>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is BoxEffect) {
            upstream.emit(value)
        }
    }
}
