/*
 * Lets a plain callback be called as a suspend function: invoke runs the bound receiver
 * synchronously and returns Unit at once. The continuation is therefore never used and the call
 * never suspends.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import kotlin.coroutines.Continuation

/**
 * 바인드된 `(GoodbyeGoToBack) -> Unit` 수신자를 suspend 함수 타입으로 맞춘 함수 참조.
 */
private class SelectGoodbyeScreenFunctionRef(
    arity: kotlin.Int,
    receiver: kotlin.Any?,
    owner: java.lang.Class<*>,
    name: kotlin.String,
    signature: kotlin.String,
    flags: kotlin.Int,
) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    kotlin.jvm.functions.Function2<GoodbyeGoToBack, Continuation<Unit>, Any?> {

    override fun invoke(effect: GoodbyeGoToBack, continuation: Continuation<Unit>): Any? {
        (receiver as (GoodbyeGoToBack) -> Unit).invoke(effect)
        return Unit
    }
}
