package com.mimeza.fromm.feature.fan.auth.screen.phone.component

import kotlinx.coroutines.flow.FlowCollector

// Forwards only false values to the downstream collector.
class FilteringCollector(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val passes = !value

        // true values are dropped; false values reach downstream in arrival order.
        if (passes) {
            downstream.emit(value)
        }
    }
}
