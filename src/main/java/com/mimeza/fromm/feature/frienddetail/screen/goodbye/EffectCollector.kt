/*
 * Wraps another collector and passes on only GoodbyeIntent values, silently dropping every other
 * value, null included.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import kotlinx.coroutines.flow.FlowCollector

class EffectCollector(
    private val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is GoodbyeIntent -> delegate.emit(value)
            else -> Unit
        }
    }
}
