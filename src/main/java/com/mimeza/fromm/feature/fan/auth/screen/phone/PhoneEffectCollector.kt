/*
 * Filters a flow of Any so that only PhoneEvent values reach the downstream collector and all
 * other values are dropped.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone

import kotlinx.coroutines.flow.FlowCollector

class PhoneEffectCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is PhoneEvent) {
            downstream.emit(value)
        }
    }
}
