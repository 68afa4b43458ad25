/*
 * Forwards only ConfirmIntent values from an untyped effect stream to the wrapped collector and
 * drops everything else.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import kotlinx.coroutines.flow.FlowCollector

class NavigationEffectCollector(
    private val upstream: FlowCollector<ConfirmIntent>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ConfirmIntent) {
            upstream.emit(value)
        }
    }
}
