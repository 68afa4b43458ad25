package com.mimeza.fromm.feature.live.screen.access

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

/**
 * Collects the effects of a [viewModel instance][BaseViewModel] through a [ThirdEffectCollector]
 * that hands them to [block].
 */
private suspend fun <VM : BaseViewModel<*, *, *>> VM.collectThirdEffects(
    block: suspend (Any?) -> Unit,
): Nothing = effects.collect(ThirdEffectCollector(FunctionFlowAdapter(17, block)))
