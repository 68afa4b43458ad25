package com.mimeza.fromm.feature.fan.auth.screen.password

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PasswordActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<PasswordAction, Any?> {
    /**
     * Assumes the bound receiver is a PasswordViewModel; any other receiver throws
     * ClassCastException here.
     */
    override fun invoke(p1: PasswordAction): Any? {
        (this.receiver as PasswordViewModel).dispatchAction(p1)
        return Unit
    }
}
