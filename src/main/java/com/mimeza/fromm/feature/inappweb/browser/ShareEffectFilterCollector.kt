package com.mimeza.fromm.feature.inappweb.browser

import kotlinx.coroutines.flow.FlowCollector

// Passes on only ShareEffect values; everything else is dropped.
internal class ShareEffectFilterCollector(
    private val upstream: FlowCollector<ShareEffect>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A non-matching value returns at once, without suspending or reaching the upstream.
        if (value is ShareEffect) {
            upstream.emit(value)
        }
    }
}
