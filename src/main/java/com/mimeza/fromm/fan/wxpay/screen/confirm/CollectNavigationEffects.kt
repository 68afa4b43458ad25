/*
 * Suspends while collecting the view model's effects, passing each one through
 * NavigationEffectCollector to the block.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

suspend fun <T> BaseViewModel<*, *, *>.collectNavigationEffects(block: suspend (T) -> Unit) {
    // Values reach the block as T with no runtime type check on T.
    effects.collect(NavigationEffectCollector(FlowCollectorAdapter(1, block as (Any?, kotlin.coroutines.Continuation<Unit>?) -> Any?)))
}
