package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.wxstore.screen.artist.FunctionFlowCollector

/* Collects the view model's effects through an ErrorCollector and hands them to the block */
suspend fun BaseViewModel<*, *, *>.collectErrors(block: suspend (GoodsDetailSignal) -> Unit) {
    // Suspends for as long as the effects flow runs; cancel the caller to stop collecting.
    effects.collect(ErrorCollector(FunctionFlowCollector(1, block)))
}
