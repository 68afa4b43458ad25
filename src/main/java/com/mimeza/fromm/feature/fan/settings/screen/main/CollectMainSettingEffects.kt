package com.mimeza.fromm.feature.fan.settings.screen.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

/** Collects the effects of [viewModel] and passes them on to [block]. */
internal suspend fun collectMainSettingEffects(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (Any?) -> Unit,
) {
    // Block receives only effects the filter accepts, and this call suspends until collection
    // stops.
    viewModel.effects.collect(
        MainSettingEffectCollector(FunctionFlowAdapter(8, block)),
    )
}
