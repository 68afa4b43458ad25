package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import kotlinx.coroutines.flow.FlowCollector

// Forwards only error effects to the upstream collector.
class PaymentEffectCollector(
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * Values other than VipDiscountError, null included, are dropped without reaching upstream.
     */
    override suspend fun emit(value: Any?) {
        if (value is VipDiscountError) {
            upstream.emit(value)
        }
    }
}
