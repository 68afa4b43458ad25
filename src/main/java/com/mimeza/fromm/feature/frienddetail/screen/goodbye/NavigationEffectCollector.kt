/*
 * Checks each emitted value's type and hands only GoodbyeGoToBack instances to the wrapped
 * collector; null and every other value go nowhere.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import kotlinx.coroutines.flow.FlowCollector

// Forwards only navigation effects to the delegate.
class NavigationEffectCollector(
    private val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is GoodbyeGoToBack -> delegate.emit(value)
            else -> Unit
        }
    }
}
