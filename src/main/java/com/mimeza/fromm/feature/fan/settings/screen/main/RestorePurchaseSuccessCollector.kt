/*
 * Lets only ShowRestorePurchaseSuccess values reach the wrapped collector, so other emissions
 * never arrive downstream.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

import kotlinx.coroutines.flow.FlowCollector

class RestorePurchaseSuccessCollector(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ShowRestorePurchaseSuccess) {
            upstream.emit(value)
        }
    }
}
