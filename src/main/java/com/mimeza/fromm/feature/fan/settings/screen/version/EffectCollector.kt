/*
 * Filters a stream of arbitrary values, passing only VersionEvent.Navigation instances downstream
 * and silently dropping everything else.
 */
package com.mimeza.fromm.feature.fan.settings.screen.version

import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val downstream: FlowCollector<VersionEvent.Navigation>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VersionEvent.Navigation) {
            downstream.emit(value)
        }
    }
}
