package com.mimeza.fromm.feature.fan.settings.screen.terms

import kotlinx.coroutines.flow.FlowCollector

class NavigationEffectCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    // Forwards only navigation effects to the downstream collector.
    override suspend fun emit(value: Any?) {
        // Other effect types and null fail this check and are silently dropped.
        if (value is TermsEvent.Navigation) {
            downstream.emit(value)
        }
    }

}
