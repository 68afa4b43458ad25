/*
 * Lets a plain RestoreMessages handler, stored as the receiver, stand in where a suspend-shaped
 * two-argument function is expected.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

private class RestoreMessagesReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<RestoreMessages, Continuation<Unit>, Any?> {
    override fun invoke(p1: RestoreMessages, p2: Continuation<Unit>): Any? {
        // The continuation is unused, so this call never suspends.
        return (receiver as Function1<RestoreMessages, Unit>).invoke(p1)
    }
}
