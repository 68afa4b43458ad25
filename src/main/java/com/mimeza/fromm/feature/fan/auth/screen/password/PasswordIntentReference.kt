/*
 * Lets a plain one-argument PasswordEvent handler stand where a function taking the event plus a
 * Continuation is required.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Suspend-shaped reference that hands each value to the bound callback.
internal class PasswordIntentReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<PasswordEvent, Continuation<Unit>, Any?> {
    /**
     * p2 is never used; a receiver that is not a Function1 throws ClassCastException at this cast.
     */
    override fun invoke(p1: PasswordEvent, p2: Continuation<Unit>): Any? {
        (this.receiver as Function1<PasswordEvent, Unit>).invoke(p1)
        // Returning Unit rather than a suspension marker means callers always see this call
        // complete at once.
        return Unit
    }
}
