package com.mimeza.fromm.feature.ticket.screen.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

// Collects the view model's effects and forwards them to block.
internal suspend fun collectEffectsTwo(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (TicketMainUnknownError) -> Unit
) {
    // Same as collectEffectsOne, but block takes UnknownError rather than TicketMainError.
    viewModel.effects.collect(SubscriptionEventFilter(FunctionFlowAdapter(28, block as suspend (Any?) -> Unit)))
}
