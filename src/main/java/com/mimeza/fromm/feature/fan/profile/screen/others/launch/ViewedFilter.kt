/*
 * Lets ProfileIntentMarker values through to the wrapped collector and silently drops all other
 * values, including null.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import kotlinx.coroutines.flow.FlowCollector

class ViewedFilter(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ProfileIntentMarker -> downstream.emit(value)
        }
    }
}
