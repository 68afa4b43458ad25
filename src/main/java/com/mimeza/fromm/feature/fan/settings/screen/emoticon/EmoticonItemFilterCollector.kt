/*
 * Forwards to upstream only the values that are ComposableLifecycleHandler; any other value, null
 * included, is dropped without error.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ComposableLifecycleHandler
import kotlinx.coroutines.flow.FlowCollector

class EmoticonItemFilterCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ComposableLifecycleHandler) upstream.emit(value)
    }
}
