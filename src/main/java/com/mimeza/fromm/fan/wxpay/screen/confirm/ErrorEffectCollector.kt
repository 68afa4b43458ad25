package com.mimeza.fromm.fan.wxpay.screen.confirm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only LaunchPay effects and drops all others.
 */
class ErrorEffectCollector(
    private val upstream: FlowCollector<LaunchPay>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is LaunchPay) {
            upstream.emit(value)
        }
    }
}
