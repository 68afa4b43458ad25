package com.mimeza.fromm.feature.fan.auth.screen.welcome

import kotlinx.coroutines.flow.FlowCollector

/**
 * Accepts Any? so it fits any flow, and silently drops null and every other type instead of
 * failing.
 */
internal class EffectCollector(
    private val collector: FlowCollector<WelcomeEffect>,
) : FlowCollector<Any?> {
    /**
     * Emits a value to the underlying collector if the provided [value] is an instance of [WelcomeEffect].
     *
     * This function safely handles emission by checking the type of [value] before forwarding it.
     *
     * @param value The value to emit; only emitted if it is a [WelcomeEffect].
     */
    override suspend fun emit(value: Any?) {
        if (value is WelcomeEffect) {
            collector.emit(value)
        }
    }
}
