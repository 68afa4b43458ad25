/*
 * Forwards only OnLaunch values to the downstream collector and silently drops every other emitted
 * value.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm

import kotlinx.coroutines.flow.FlowCollector

class AlarmEffectFilter(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is OnLaunch -> downstream.emit(value)
        }
    }
}
