/*
 * Collects the view model's effects through ShowMessageEffectFilter and hands each ShowMessage
 * that passes to block; collectEffects suspends until the flow completes or is cancelled.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ShowMessageEffectCollector(
    private val viewModel: BaseViewModel<*, *, PasswordEffect>,
    private val block: suspend (ShowMessage) -> Unit
) {
    suspend fun collectEffects() {
        viewModel.effects
            .collect(ShowMessageEffectFilter(FlowCollector { block(it) }))
    }
}
