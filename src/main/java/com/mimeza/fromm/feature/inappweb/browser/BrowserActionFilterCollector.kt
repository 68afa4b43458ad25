package com.mimeza.fromm.feature.inappweb.browser

import kotlinx.coroutines.flow.FlowCollector

// Passes on only BrowserAction values; everything else is dropped.
internal class BrowserActionFilterCollector(
    private val upstream: FlowCollector<BrowserAction>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Subtypes of BrowserAction match too, because this is an is-test.
        if (value is BrowserAction) {
            upstream.emit(value)
        }
    }
}
