package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import kotlinx.coroutines.flow.FlowCollector

// Forwards only navigation effects to the upstream collector.
class NavigationEffectCollector(
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * Non-navigation values, null included, are dropped without reaching upstream.
     */
    override suspend fun emit(value: Any?) {
        if (value is VipDiscountNavigation) {
            upstream.emit(value)
        }
    }
}
