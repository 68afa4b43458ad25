package com.mimeza.fromm.fan.ui.splash

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only Ready effects and drops everything else, including null.
 */
class ReadyEffectFilter(val downstream: FlowCollector<SplashEffect.Ready>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SplashEffect.Ready) {
            downstream.emit(value)
        }
    }
}
