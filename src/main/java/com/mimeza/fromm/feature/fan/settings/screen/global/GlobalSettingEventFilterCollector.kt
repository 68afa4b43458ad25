/*
 * Passes on to the wrapped collector only values that are GlobalSettingEvent instances and
 * silently drops every other value.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global

import kotlinx.coroutines.flow.FlowCollector

class GlobalSettingEventFilterCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is GlobalSettingEvent) upstream.emit(value)
    }
}
