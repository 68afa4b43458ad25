/*
 * Its invoke treats the stored receiver as the plain callback and runs it on the state. It returns
 * that Unit result, which a suspend caller takes as completion without suspending. The
 * continuation is never used.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Adapts a plain (EmailState) -> Unit callback to a suspending two-argument function.
internal class EmailStateReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<EmailState, Continuation<Unit>, Any?> {
    override fun invoke(p0: EmailState, p1: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST") val block = receiver as (EmailState) -> Unit
        return block.invoke(p0)
    }
}
