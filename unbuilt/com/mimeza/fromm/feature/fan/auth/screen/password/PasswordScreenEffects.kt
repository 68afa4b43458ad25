package com.mimeza.fromm.feature.fan.auth.screen.password

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

@Suppress("UNCHECKED_CAST")
internal suspend fun collectPasswordEffects(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (PasswordEvent) -> Unit,
) {
    // The unchecked cast widens block's PasswordEvent parameter to Any? so it fits the adapter.
    viewModel.effects.collect(AuthorizedFilterCollector(FlowCollectorAdapter(15, block as suspend (Any?) -> Unit)))
}
