/*
 * Collects the view model's effects through NavigationEffectFilter and hands each value that
 * passes to the suspending block; collectEffects suspends until the flow completes or is
 * cancelled.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEffectCollector(
    private val viewModel: BaseViewModel<*, *, PasswordEffect>,
    private val block: suspend (PasswordEffect.Navigation) -> Unit
) {
    suspend fun collectEffects() {
        viewModel.effects
            .collect(NavigationEffectFilter(FlowCollector { block(it) }))
    }
}
