package com.mimeza.fromm.feature.frienddetail.screen.main

import kotlinx.coroutines.flow.FlowCollector

class EventTypeFilter(
    val upstream: FlowCollector<MainUiState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and every value that is not a MainUiState are dropped without reaching upstream.
        when (value) {
            is MainUiState -> {
                upstream.emit(value)
            }
            else -> Unit
        }
    }
}
