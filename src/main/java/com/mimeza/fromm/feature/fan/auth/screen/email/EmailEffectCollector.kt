/*
 * Passes through only EmailEffect values to the wrapped collector and silently drops any other
 * value emitted.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import kotlinx.coroutines.flow.FlowCollector

internal class EmailEffectCollector(private val upstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EmailEffect) {
            upstream.emit(value)
        }
    }
}
