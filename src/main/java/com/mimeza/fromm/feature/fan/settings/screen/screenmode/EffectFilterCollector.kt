package com.mimeza.fromm.feature.fan.settings.screen.screenmode

import kotlinx.coroutines.flow.FlowCollector

// Passes only GoToBack effects on to the downstream collector
class EffectFilterCollector<in T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any?> {
    /**
     * Other effects are dropped. The cast is unchecked, so T must accept GoToBack.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is GoToBack) {
            downstream.emit(value as T)
        }
    }
}
