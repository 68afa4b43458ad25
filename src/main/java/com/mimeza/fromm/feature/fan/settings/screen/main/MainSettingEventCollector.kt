/*
 * Forwards only MainSettingEvent values to the wrapped collector, discarding anything else emitted
 * into it.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

import kotlinx.coroutines.flow.FlowCollector

class MainSettingEventCollector(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is MainSettingEvent) {
            upstream.emit(value)
        }
    }
}
