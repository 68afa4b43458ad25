/*
 * Suspends while collecting the view model's effects, passing each one through
 * ErrorEffectCollector to the block.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

suspend fun <T> BaseViewModel<*, *, *>.collectErrorEffects(block: suspend (T) -> Unit) {
    // The block is cast to its continuation-taking form so the adapter can call it.
    effects.collect(ErrorEffectCollector(FlowCollectorAdapter(1, block as (Any?, kotlin.coroutines.Continuation<Unit>?) -> Any?)))
}
