package com.mimeza.fromm.feature.live.screen.setup

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only navigation effects to [delegate]. */
class SetUpFirstEffectCollector(val delegate: FlowCollector<SetupEffect.Navigation>): FlowCollector<Any?> {
    /**
     * Values of other types, and null, are dropped, so this collector can share the flow with the
     * others.
     */
    override suspend fun emit(value: Any?) {
        (value as? SetupEffect.Navigation)?.let {
            delegate.emit(it)
        }
    }
}
