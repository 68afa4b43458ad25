package com.mimeza.fromm.feature.searcharti.screen

import kotlinx.coroutines.flow.FlowCollector

// SearchArtiLogEffect 값만 하위 수집기로 전달
class ScreenIntent(
    val upstream: FlowCollector<SearchArtiLogEffect>
) : FlowCollector<Any?> {

    /**
     * Values that are not SearchArtiLogEffect, null included, are dropped.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is SearchArtiLogEffect -> upstream.emit(value)
        }
    }

}
