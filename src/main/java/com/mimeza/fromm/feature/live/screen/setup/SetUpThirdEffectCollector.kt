/*
 * Type filter on the shared effects flow: a SetupUiEvent value reaches the delegate, and every
 * other value, including null, is dropped.
 */
package com.mimeza.fromm.feature.live.screen.setup

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [SetupUiEvent] values to [delegate]. */
class SetUpThirdEffectCollector(val delegate: FlowCollector<SetupUiEvent>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as? SetupUiEvent)?.let {
            delegate.emit(it)
        }
    }
}
