package com.mimeza.fromm.feature.frienddetail.screen.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

/**
 * Suspends until the effects flow completes or the calling coroutine is cancelled.
 */
private suspend fun BaseViewModel<*, *, *>.collectEffects(block: suspend (MainUiState) -> Unit) {
  // Effects pass through the filtering collector before reaching block.
  effects.collect(EventTypeFilter(FunctionFlowAdapter(15, block as suspend (Any?) -> Unit)))
}
