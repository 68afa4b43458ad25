package com.mimeza.fromm.feature.live.screen.access

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

/**
 * Collects the effects of a [viewModel instance][BaseViewModel] through a [SecondEffectCollector]
 * that hands them to [block].
 */
private suspend fun <VM : BaseViewModel<*, *, *>> VM.collectSecondEffects(
    block: suspend (Any?) -> Unit,
): Nothing = effects.collect(SecondEffectCollector(FunctionFlowAdapter(17, block)))
