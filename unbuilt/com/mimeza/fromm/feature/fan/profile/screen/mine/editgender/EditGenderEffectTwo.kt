package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's effects through [EffectFilterCollector] into [block]. */
class EditGenderEffectTwo(
    private val viewModel: BaseViewModel<*>,
    private val block: suspend (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; only values EffectFilterCollector passes on reach block.
        viewModel.effects
            .collect(
                EffectFilterCollector(FlowCollectorAdapter(24, block))
            )
    }
}
