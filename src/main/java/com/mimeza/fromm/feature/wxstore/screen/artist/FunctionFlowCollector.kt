/*
 * Adapts a raw function taking a value and a continuation into a FlowCollector, so each emitted
 * value goes straight to that function. Equality and hashing use only the wrapped function, so two
 * collectors around the same function compare equal.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class FunctionFlowCollector(
    val kind: Int,
    val function: Function2<Any?, Continuation<Unit>, Any?>,
) : FlowCollector<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * If the function returns COROUTINE_SUSPENDED, emit suspends until the continuation is
     * resumed; any other return value finishes emit at once.
     */
    override suspend fun emit(value: Any?): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            function(value, continuation)
        }

    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()
}
