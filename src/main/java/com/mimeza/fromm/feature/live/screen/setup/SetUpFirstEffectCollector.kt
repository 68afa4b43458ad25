/*
 * Type filter on the shared effects flow: a SetupEffect value is passed to the delegate, and
 * anything else, including null, is dropped.
 */
package com.mimeza.fromm.feature.live.screen.setup

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only navigation effects to [delegate]. */
class SetUpFirstEffectCollector(val delegate: FlowCollector<SetupEffect>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as? SetupEffect)?.let {
            delegate.emit(it)
        }
    }
}
