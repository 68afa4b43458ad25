/*
 * Adapts a suspend lambda into a flow collector: each emitted value goes straight to the lambda,
 * and two adapters holding the same lambda compare equal.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

/** Wraps a suspend function as a [FlowCollector]; equality follows the wrapped function. */
class FunctionFlowAdapter(
    @JvmField val kind: Int,
    @JvmField val function: suspend (Any?) -> Unit,
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equal to any collector that is also a FunctionAdapter with an equal delegate; kind plays no
     * part.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    /**
     * Hashes only the delegate, so it agrees with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
