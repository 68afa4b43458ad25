package com.mimeza.fromm.feature.frienddetail.screen.main

import kotlinx.coroutines.flow.FlowCollector

class EventTypeFilter(
    val upstream: FlowCollector<SecondEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and every value that is not a SecondEvent are dropped without reaching upstream.
        when (value) {
            is SecondEvent -> {
                upstream.emit(value)
            }
            else -> Unit
        }
    }
}
