/*
 * Passes only MainSettingEffect values through to the wrapped collector and silently drops every
 * other emitted value.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

import kotlinx.coroutines.flow.FlowCollector

class MainSettingEffectCollector(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is MainSettingEffect) {
            upstream.emit(value)
        }
    }
}
