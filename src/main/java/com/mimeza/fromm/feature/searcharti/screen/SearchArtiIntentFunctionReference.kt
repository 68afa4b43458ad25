/*
 * A function reference that hands each SearchArtiScreenIntent to the action method of its
 * receiver.
 */
package com.mimeza.fromm.feature.searcharti.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchArtiIntentFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<SearchArtiScreenIntent, Any?> {
    override fun invoke(p1: SearchArtiScreenIntent) {
        (this.receiver as SearchArtiViewModel).action(p1)
    }
}
