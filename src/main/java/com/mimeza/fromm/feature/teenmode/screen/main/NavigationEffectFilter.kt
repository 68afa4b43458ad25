/*
 * Wraps a downstream collector and forwards only TeenModeMainEffect.Navigation values to it; any
 * other effect is silently dropped.
 */
package com.mimeza.fromm.feature.teenmode.screen.main

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEffectFilter(
    private val filter: FlowCollector<TeenModeMainEffect>
) : FlowCollector<TeenModeMainEffect> {
    override suspend fun emit(value: TeenModeMainEffect) {
        if (value is TeenModeMainEffect.Navigation) {
            filter.emit(value)
        }
    }
}
