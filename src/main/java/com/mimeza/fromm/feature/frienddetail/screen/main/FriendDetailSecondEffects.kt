package com.mimeza.fromm.feature.frienddetail.screen.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

/**
 * Counterpart of collectEffects for MainIntent values. It also suspends until completion or
 * cancellation.
 */
private suspend fun BaseViewModel<*, *, *>.collectSecondEffects(
    block: suspend (MainIntent) -> Unit
) {
  // Effects pass through the filtering collector before reaching block.
  effects.collect(SecondEventTypeFilter(FunctionFlowAdapter(15, block as suspend (Any?) -> Unit)))
}
