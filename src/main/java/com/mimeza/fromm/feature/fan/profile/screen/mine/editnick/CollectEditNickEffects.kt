/*
 * Runs collection of the view model's effects through a NavigationEffectFilter, which wraps a
 * collector that forwards each value it receives to the caller's suspend block.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun BaseViewModel<EditNickState, NicknameEditEvent, MviMarker>.collectNavigationEffects(
  crossinline block: suspend (effect: MviMarker) -> Unit
) {
  effects.collect(
    NavigationEffectFilter(object : FlowCollector<MviMarker> {
      // The block is marked crossinline because it is called from inside this anonymous collector,
      // not directly in the inline body.
      override suspend fun emit(value: MviMarker) { block(value) }
    })
  )
}
