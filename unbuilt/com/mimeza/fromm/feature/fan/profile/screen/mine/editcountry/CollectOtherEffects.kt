package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope

internal class CollectOtherEffects(
    private val viewModel: BaseViewModel,
    private val block: suspend (ShowUnknownError) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Like CollectBackEffects, collect suspends until effects completes or the calling coroutine
     * is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.effects.collect(
        collector = OtherEffectCollector(
            delegate = FlowCollectorAdapter(23, block)
        )
    )
}
