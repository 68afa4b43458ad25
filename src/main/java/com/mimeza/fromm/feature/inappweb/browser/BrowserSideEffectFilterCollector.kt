package com.mimeza.fromm.feature.inappweb.browser

import kotlinx.coroutines.flow.FlowCollector

// Passes on only BrowserSideEffect values; everything else is dropped.
internal class BrowserSideEffectFilterCollector(
    private val upstream: FlowCollector<BrowserSideEffect>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The is-check smart-casts value, so no unchecked cast is needed before emitting.
        if (value is BrowserSideEffect) {
            upstream.emit(value)
        }
    }
}
