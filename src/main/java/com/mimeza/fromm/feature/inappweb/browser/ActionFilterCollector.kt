/*
 * Passes only ErrorState values on to upstream; every other emitted value is dropped.
 */
package com.mimeza.fromm.feature.inappweb.browser

import kotlinx.coroutines.flow.FlowCollector

class ActionFilterCollector(
    val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ErrorState) upstream.emit(value)
    }
}
