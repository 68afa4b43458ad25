package com.mimeza.fromm.feature.teenmode.screen.password

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only Navigation effects; any other value, null included, is dropped.
 */
internal class NavigationEffectFilter(
    private val upstream: FlowCollector<TeenModePasswordEffect.Navigation>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TeenModePasswordEffect.Navigation) upstream.emit(value)
    }
}
