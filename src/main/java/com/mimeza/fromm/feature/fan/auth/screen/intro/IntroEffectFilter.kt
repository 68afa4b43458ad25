package com.mimeza.fromm.feature.fan.auth.screen.intro

import kotlinx.coroutines.flow.FlowCollector

public class IntroEffectFilter(
    val downstream: FlowCollector<IntroEvent>
) : FlowCollector<Any> {
    /**
     * Values that are not an IntroEvent are dropped without a cast failure.
     */
    override suspend fun emit(value: Any) {
        if (value is IntroEvent) {
            downstream.emit(value)
        }
    }
}
