/*
 * Passes only PickerEffect values on to upstream; every other emitted value is dropped without
 * error.
 */
package com.mimeza.fromm.feature.inappweb.browser

import kotlinx.coroutines.flow.FlowCollector

class EffectFilterCollector(
    val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PickerEffect) upstream.emit(value)
    }
}
