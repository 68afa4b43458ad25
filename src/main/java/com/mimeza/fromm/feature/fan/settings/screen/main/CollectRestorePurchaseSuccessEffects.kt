package com.mimeza.fromm.feature.fan.settings.screen.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

/** Collects the effects of [viewModel] and passes them on to [block]. */
internal suspend fun collectRestorePurchaseSuccessEffects(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (Any?) -> Unit,
) {
    // Only effects the filtering collector lets through reach block, in emission order. This
    // suspends until the flow ends.
    viewModel.effects.collect(
        RestorePurchaseSuccessCollector(FunctionFlowAdapter(8, block)),
    )
}
