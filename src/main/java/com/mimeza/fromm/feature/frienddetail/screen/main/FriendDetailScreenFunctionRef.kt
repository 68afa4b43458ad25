/*
 * Wraps a one-argument callback, stored as the receiver, so it can be called as a suspend-style
 * function: invoke passes the state, ignores the continuation, and returns Unit.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FriendDetailScreenFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
  arity,
  receiver,
  owner,
  name,
  signature,
  flags,
), Function2<MainUiState, Continuation<*>, Any?> {

  override fun invoke(p1: MainUiState, p2: Continuation<*>): Any {
    (receiver as Function1<MainUiState, Unit>)(p1)

    return Unit
  }
}
