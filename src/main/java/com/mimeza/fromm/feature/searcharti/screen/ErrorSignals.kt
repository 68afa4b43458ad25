/*
 * Works as a FlowCollector<Any?> adapter. Each emitted value is type-checked, and only matches
 * suspend on upstream.emit.
 */
package com.mimeza.fromm.feature.searcharti.screen

import kotlinx.coroutines.flow.FlowCollector

// SearchArtiNavEffect 값만 하위 수집기로 전달
class ErrorSignals(
    val upstream: FlowCollector<SearchArtiNavEffect>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is SearchArtiNavEffect -> upstream.emit(value)
        }
    }

}
