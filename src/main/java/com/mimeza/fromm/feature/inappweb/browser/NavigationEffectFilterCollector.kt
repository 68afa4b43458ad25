package com.mimeza.fromm.feature.inappweb.browser

import kotlinx.coroutines.flow.FlowCollector

// Passes on only NavigationEffect values; everything else is dropped.
internal class NavigationEffectFilterCollector(
    private val upstream: FlowCollector<NavigationEffect>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is NavigationEffect) {
            // Suspends until the upstream collector has handled the value, so order is kept.
            upstream.emit(value)
        }
    }
}
