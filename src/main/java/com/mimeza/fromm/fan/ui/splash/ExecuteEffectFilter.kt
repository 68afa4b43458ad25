/*
 * Collector adapter that forwards only SplashEffect.Execute values and silently drops anything
 * else, null included.
 */
package com.mimeza.fromm.fan.ui.splash

import kotlinx.coroutines.flow.FlowCollector

class ExecuteEffectFilter(val downstream: FlowCollector<SplashEffect.Execute>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SplashEffect.Execute) {
            downstream.emit(value)
        }
    }
}
