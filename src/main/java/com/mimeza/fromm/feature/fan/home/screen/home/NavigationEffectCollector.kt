/*
 * Collects the view model's effects and forwards only HomeScreenAction values to block. The block
 * is wrapped in FlowCollectorAdapter, and NavigationEffectCollector sits in front of it as a type
 * filter.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
internal suspend fun BaseViewModel<*, *, *>.collectNavigationEffects(block: suspend (Any) -> Unit) {
    this.effects
        .collect(NavigationEffectCollector(FlowCollectorAdapter(20, block as Function2<Any?, Continuation<Unit>?, Any?>)))
}

/** Passes on only home's navigation effects ([HomeScreenAction]); every other effect is dropped. */
class NavigationEffectCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Non-matching effects return at once, so they never reach block.
        if (value is HomeScreenAction) downstream.emit(value)
    }
}
