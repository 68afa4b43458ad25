/*
 * Runs collection of the view model's effects through an EditNickEffectFilter, which wraps a
 * collector that forwards each value it receives to the caller's suspend block.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun BaseViewModel<EditNickState, NicknameEditEvent, MviMarker>.collectEditNickEffects(
  crossinline block: suspend (effect: MviMarker) -> Unit
) {
  effects.collect(
    EditNickEffectFilter(object : FlowCollector<MviMarker> {
      // The block is marked crossinline because it is invoked from inside this anonymous
      // collector.
      override suspend fun emit(value: MviMarker) { block(value) }
    })
  )
}
