/*
 * Wraps a bound non-suspending callback as a function reference taking a TicketMainError and a
 * Continuation, and forwards each error straight to that callback.
 */
package com.mimeza.fromm.feature.ticket.screen.main

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Suspend function reference that hands each TicketMainError to the bound callback.
internal class TicketMainScreenRef(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<TicketMainError, Continuation<Unit>, Any?> {
    override fun invoke(p1: TicketMainError, p2: Continuation<Unit>): Any? {
        // The continuation is never used, so the callback's result returns at once without
        // suspending.
        return (boundReceiver as kotlin.jvm.functions.Function1<TicketMainError, Unit>).invoke(p1)
    }
}
