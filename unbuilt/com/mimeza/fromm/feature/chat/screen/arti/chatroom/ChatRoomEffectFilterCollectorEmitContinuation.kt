/*
 * Holds the state of a suspended outer.emit call so that call can be resumed; the suppression
 * gives access to ContinuationImpl and Result.value, which the Kotlin standard library keeps
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChatRoomEffectFilterCollectorEmitContinuation(
    private val outer: ChatRoomEffectFilterCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var spill0: Any? = null

    var spill1: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit but keeps the low bits, so label 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
