package com.mimeza.fromm.feature.fan.settings.screen.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

/** Collects the effects of [viewModel] and passes them on to [block]. */
internal suspend fun collectMainSettingEventEffects(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (Any?) -> Unit,
) {
    // Suspends until effects completes or the caller is cancelled. Block sees only what the filter
    // passes.
    viewModel.effects.collect(
        MainSettingEventCollector(FunctionFlowAdapter(8, block)),
    )
}
