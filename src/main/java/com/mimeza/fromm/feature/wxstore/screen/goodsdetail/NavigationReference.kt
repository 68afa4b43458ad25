/*
 * Wraps a bound receiver as a two-argument function reference, so a navigation callback can be
 * passed where a suspending handler of GoodsDetailNavigation is expected.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapts the bound navigation callback to a suspending function reference.
 */
internal class NavigationReference(
    arity: Int, receiver: Any?, owner: java.lang.Class<*>,
    name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<GoodsDetailNavigation, Continuation<Unit>, Any?> {
    override fun invoke(navigation: GoodsDetailNavigation, continuation: Continuation<Unit>) {
        // Casts the receiver to a plain one-argument callback and calls it with the navigation, so
        // the call does not suspend.
        @Suppress("UNCHECKED_CAST")
        (receiver as (GoodsDetailNavigation) -> Unit)(navigation)
    }
}
