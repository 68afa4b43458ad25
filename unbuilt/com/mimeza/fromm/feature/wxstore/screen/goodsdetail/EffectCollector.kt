package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.wxstore.screen.artist.FunctionFlowCollector

/* Collects the view model's effects through a NavigationCollector and hands them to the block */
suspend fun BaseViewModel<*, *, *>.collectEffects(block: suspend (GoodsDetailNavigation) -> Unit) {
    // Suspends until the effects flow completes or the calling coroutine is cancelled.
    effects.collect(NavigationCollector(FunctionFlowCollector(1, block)))
}
