/*
 * Feeds every effect the view model emits into a FilteringFlowCollector that wraps block in a
 * FlowCollectorAdapter.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class EmoticonDetailFilteringEffectRunner(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: (Any?, Continuation<Unit>?) -> Any?,
) {
    /**
     * Suspends until the effects flow ends, and the cast to Flow<Any> gives the collector a
     * concrete element type.
     */
    suspend fun collectEffects() {
        (viewModel.effects as Flow<Any>).collect(FilteringFlowCollector(FlowCollectorAdapter(9, block)))
    }
}
