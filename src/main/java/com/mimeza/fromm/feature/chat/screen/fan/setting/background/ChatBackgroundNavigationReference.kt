package com.mimeza.fromm.feature.chat.screen.fan.setting.background

// Reference bound to a callback: forwards the effect to it and ignores the continuation
private class ChatBackgroundNavigationReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String,
    signature: String, flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kotlin.jvm.functions.Function2<Any?, kotlin.coroutines.Continuation<kotlin.Unit>, Any?> {
    override fun invoke(p1: Any?, p2: kotlin.coroutines.Continuation<kotlin.Unit>): Any? {
        (receiver as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>).invoke(p1)
        // Returning Unit rather than the suspended marker tells the caller the call finished at
        // once, so the continuation is never used.
        return kotlin.Unit
    }
}
