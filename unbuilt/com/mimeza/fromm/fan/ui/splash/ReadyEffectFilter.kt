package com.mimeza.fromm.fan.ui.splash

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only ArtiProfileArgs values and drops everything else, including null.
 */
class ReadyEffectFilter(val downstream: FlowCollector<ArtiProfileArgs>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ArtiProfileArgs) {
            downstream.emit(value)
        }
    }
}
