package com.mimeza.fromm.fan.wxpay.screen.confirm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only LaunchPayment effects and drops all others.
 */
class ErrorEffectCollector(
    private val upstream: FlowCollector<WxPayConfirmEffect.LaunchPayment>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is WxPayConfirmEffect.LaunchPayment) {
            upstream.emit(value)
        }
    }
}
