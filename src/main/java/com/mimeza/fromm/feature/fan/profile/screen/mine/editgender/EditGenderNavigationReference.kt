package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapts a plain navigation callback to the suspend block expected by the effect collector. */
internal class EditGenderNavigationReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    /**
     * Only p1 reaches the receiver and p2 is ignored. The receiver must be a one-argument function
     * or the cast fails.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val r = receiver as Function1<Any?, Unit>
        r.invoke(p1)
        return Unit
    }
}
