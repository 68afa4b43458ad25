/*
 * Wraps a plain (Navigation) -> Unit handler, stored as the receiver, as a two-argument
 * suspend-style function so BestFriendGoodbyeEffectCollection can hand it Navigation effects.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Suspend-converted reference to the navigation handler
internal class BestFriendGoodbyeNavigationRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Navigation, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        navigation: Navigation,
        continuation: Continuation<Unit>
    ): Any? {
        (receiver as (Navigation) -> Unit).invoke(navigation)
        // The handler never suspends, so the continuation goes unused and Unit is returned as the
        // finished result.
        return Unit
    }
}
