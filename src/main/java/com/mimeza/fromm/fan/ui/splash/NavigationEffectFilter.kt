/*
 * Collector adapter that forwards only SplashEffect.Navigation values and silently drops anything
 * else, null included.
 */
package com.mimeza.fromm.fan.ui.splash

import kotlinx.coroutines.flow.FlowCollector

class NavigationEffectFilter(val downstream: FlowCollector<SplashEffect.Navigation>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SplashEffect.Navigation) {
            downstream.emit(value)
        }
    }
}
