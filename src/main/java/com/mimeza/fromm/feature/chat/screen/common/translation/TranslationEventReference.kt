/*
 * The wrapped callback is held as the reference's receiver and is looked up again on each invoke.
 */
package com.mimeza.fromm.feature.chat.screen.common.translation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Adapts a plain (TranslationEvent) -> Unit callback to a suspend event handler.
private class TranslationEventReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<TranslationEvent, Continuation<Unit>, Any?> {

    /**
     * Only the raw Function1 type is checked here, so a receiver of another type fails when invoke
     * runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: TranslationEvent, continuation: Continuation<Unit>): Any? {
        (this.receiver as Function1<TranslationEvent, Unit>).invoke(event)
        // The callback finishes synchronously, so Unit is returned directly and the continuation
        // goes unused.
        return Unit
    }
}
