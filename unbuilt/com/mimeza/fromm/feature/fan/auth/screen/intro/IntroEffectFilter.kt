package com.mimeza.fromm.feature.fan.auth.screen.intro

import kotlinx.coroutines.flow.FlowCollector

public class IntroEffectFilter(
    val downstream: FlowCollector<IntroEffect>
) : FlowCollector<Any> {
    /**
     * Values that are not an IntroEffect are dropped without a cast failure.
     */
    override suspend fun emit(value: Any) {
        if (value is IntroEffect) {
            downstream.emit(value)
        }
    }
}
