/*
 * Passes on to the wrapped collector only values that are GlobalSettingEffect instances and
 * silently drops every other value.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global

import kotlinx.coroutines.flow.FlowCollector

class GlobalSettingEffectFilterCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is GlobalSettingEffect) upstream.emit(value)
    }
}
