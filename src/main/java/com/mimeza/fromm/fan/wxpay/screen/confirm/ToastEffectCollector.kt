/*
 * Forwards only ConfirmAction values from an untyped effect stream to the wrapped collector; all
 * other values are dropped.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import kotlinx.coroutines.flow.FlowCollector

class ToastEffectCollector(
    private val upstream: FlowCollector<ConfirmAction>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ConfirmAction) {
            upstream.emit(value)
        }
    }
}
