/*
 * Collects the view model's effects by passing each one to a ToBackFilter that wraps the given
 * action in a FlowCollectorAdapter.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

private suspend fun BaseViewModel<EditStatusState, EditStatusIntent, EditStatusEffect>.collectComposableEffects(
    action: suspend (EditStatusEffect) -> Unit
) {
    effects.collect(ToBackFilter(FlowCollectorAdapter(27, action as (Any?, kotlin.coroutines.Continuation<Unit>?) -> Any?)))
}
