package com.mimeza.fromm.feature.frienddetail.screen.main

import kotlinx.coroutines.flow.FlowCollector

class SecondEventTypeFilter(
    val upstream: FlowCollector<MainIntent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and every value that is not a MainIntent are dropped without reaching upstream.
        when (value) {
            is MainIntent -> {
                upstream.emit(value)
            }
            else -> Unit
        }
    }
}
