/*
 * Collects the view model's effects into a FilteredEffectCollector, which wraps a suspending block
 * of one nullable value in a FlowCollectorAdapter.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

class EmoticonDetailFilteredEffectRunner(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: suspend (Any?) -> Unit,
) {
    suspend fun collectEffects() {
        // Suspends until the effects flow completes.
        viewModel.effects.collect(FilteredEffectCollector(FlowCollectorAdapter(9, block)))
    }
}
