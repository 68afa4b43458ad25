/*
 * Adapts a function of a value and a continuation into a flow collector, passing each emitted
 * value to it. Equality and hash code follow the wrapped function, so adapters around one function
 * compare equal.
 */
package com.mimeza.fromm.fan.ui.splash

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionAdapter

class FlowCollectorAdapter(
    val kind: Int,
    val function: Function2<Any?, Continuation<Unit>?, Any?>,
) : FlowCollector<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Hands the caller's continuation straight to the wrapped suspend function.
    override suspend fun emit(value: Any?): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation -> function.invoke(value, continuation) }

    /**
     * Matches any collector that is also a function adapter, not only this class.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
