package com.mimeza.fromm.feature.fan.home.screen.phone

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only ToHome values and drops every other value without error.
 */
class ActionFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ToHome)
            downstream.emit(value)
    }

}
