package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's effects through [GenderBackEffectCollector] into [block]. */
class EditGenderEffectOne(
    private val viewModel: BaseViewModel<*>,
    private val block: suspend (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; only values GenderBackEffectCollector passes on reach block.
        viewModel.effects.collect(GenderBackEffectCollector(FlowCollectorAdapter(24, block)))
    }
}
