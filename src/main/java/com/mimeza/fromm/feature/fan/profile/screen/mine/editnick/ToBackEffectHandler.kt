package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import kotlin.coroutines.Continuation

// Adapts a plain callback to the suspend block signature expected by the effect collector.
internal class ToBackEffectHandler(private val receiver: (ToBackEffect) -> Unit) : Function2<ToBackEffect, Continuation<Unit>, Unit> {
  /**
   * The continuation is never used; the callback runs synchronously and returns without
   * suspending.
   */
  override operator fun invoke(effect: ToBackEffect, continuation: Continuation<Unit>) {
    receiver.invoke(effect)
  }
}
