/*
 * Passes on to upstream only the values that are EmoticonEvent and quietly drops every other
 * value.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import kotlinx.coroutines.flow.FlowCollector

class EmoticonGroupFilterCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EmoticonEvent) upstream.emit(value)
    }
}
