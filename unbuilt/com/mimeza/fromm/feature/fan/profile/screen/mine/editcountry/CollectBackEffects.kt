package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope

internal class CollectBackEffects(
    private val viewModel: BaseViewModel,
    private val block: suspend (ToBack) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * collect suspends until effects completes or the calling coroutine is cancelled, so launch it
     * on its own.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.effects.collect(
        collector = BackEffectCollector(
            delegate = FlowCollectorAdapter(23, block)
        )
    )
}
