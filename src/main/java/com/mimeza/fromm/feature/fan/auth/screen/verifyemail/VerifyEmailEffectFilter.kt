/*
 * Adapts a typed effect collector so it can collect a flow of any values, checking each emitted
 * value's type.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only values that are [VerifyEmailEffect]s. */
internal class VerifyEmailEffectFilter(
    private val upstream: FlowCollector<VerifyEmailEffect>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VerifyEmailEffect) {
            upstream.emit(value)
        }
    }
}
