package com.mimeza.fromm.feature.ticket.screen.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

// Collects the view model's effects and forwards them to block.
internal suspend fun collectEffectsOne(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (TicketMainError) -> Unit
) {
    // Suspends for as long as effects are collected; cancel the calling coroutine to stop.
    viewModel.effects.collect(ToTicketDetailFilter(FunctionFlowAdapter(28, block as suspend (Any?) -> Unit)))
}
