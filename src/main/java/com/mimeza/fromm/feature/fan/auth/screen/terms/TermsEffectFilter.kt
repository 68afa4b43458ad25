package com.mimeza.fromm.feature.fan.auth.screen.terms

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the effects that belong to the terms screen
class TermsEffectFilter(
    private val downstream: FlowCollector<TermsEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, null included, is dropped without reaching the handler.
        if (value is TermsEvent) {
            downstream.emit(value)
        }
    }
}
