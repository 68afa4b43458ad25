/*
 * Drops any value that is not an ArtiDetailState, null included, and forwards the others to the
 * delegate in arrival order.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only navigation effects. */
class FilteringEffectCollector(
    private val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ArtiDetailState) {
            delegate.emit(value)
        }
    }
}
