/*
 * Type filter on the shared effects flow: a SetupEvent value reaches the delegate, and every other
 * value, including null, is dropped.
 */
package com.mimeza.fromm.feature.live.screen.setup

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [SetupEvent] values to [delegate]. */
class SetUpSecondEffectCollector(val delegate: FlowCollector<SetupEvent>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as? SetupEvent)?.let {
            delegate.emit(it)
        }
    }
}
