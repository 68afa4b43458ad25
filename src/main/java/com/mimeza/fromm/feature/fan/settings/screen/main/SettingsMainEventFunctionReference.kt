/*
 * Adapts a plain one-argument MainSettingEvent handler, held as the receiver, to the Function2
 * shape of a suspending (event, continuation) function.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("KotlinFunctionalExpressionCanBeSimplified")
internal class SettingsMainEventFunctionReference(
    arity: Int, receiver: Any?, owner: Class<*>,
    name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<MainSettingEvent, Continuation<Unit>, Any?> {
    override fun invoke(p1: MainSettingEvent, p2: Continuation<Unit>): Any? {
        // Forwards the event to the plain function this reference was made from.
        @Suppress("UNCHECKED_CAST")
        (receiver as Function1<MainSettingEvent, Unit>).invoke(p1)
        // Returns Unit at once without touching the continuation, so the caller sees the call as
        // finished rather than suspended.
        return Unit
    }
}
