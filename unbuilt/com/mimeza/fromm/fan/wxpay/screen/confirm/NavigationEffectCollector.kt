package com.mimeza.fromm.fan.wxpay.screen.confirm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only Navigation effects and drops all others.
 */
class NavigationEffectCollector(
    private val upstream: FlowCollector<WxPayConfirmEffect.Navigation>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is WxPayConfirmEffect.Navigation) {
            upstream.emit(value)
        }
    }
}
