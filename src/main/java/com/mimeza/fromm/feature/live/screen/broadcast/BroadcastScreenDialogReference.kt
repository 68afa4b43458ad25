/*
 * Adapts a one-argument DialogEvent callback, held as the reference's receiver, to the (value,
 * Continuation) shape that a suspend caller uses.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

// Function1 참조를 (값, Continuation) 형태의 블록으로 감싸 호출
internal class BroadcastScreenDialogReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
),
    kotlin.jvm.functions.Function2<DialogEvent, kotlin.coroutines.Continuation<kotlin.Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: DialogEvent, p2: kotlin.coroutines.Continuation<kotlin.Unit>): Any? {
        (receiver as kotlin.jvm.functions.Function1<DialogEvent, kotlin.Unit>).invoke(p1)
        // The continuation is never used: the callback runs synchronously and Unit is returned
        // directly, so the call never suspends. receiver must be a Function1, or the cast throws.
        return kotlin.Unit
    }
}
