/*
 * Passes only FinishIntentMarker values on to the wrapped collector and drops every other
 * emission, null included.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import kotlinx.coroutines.flow.FlowCollector

class ClickedFilter(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is FinishIntentMarker -> downstream.emit(value)
        }
    }
}
