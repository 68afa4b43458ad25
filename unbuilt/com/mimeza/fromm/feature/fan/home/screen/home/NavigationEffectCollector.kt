package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

internal suspend fun BaseViewModel<*, *, *>.collectNavigationEffects(block: suspend (Any) -> Unit) {
    // Suspends while effects are collected; each passes through NavigationEffectCollector before
    // block.
    this.effects
        .collect(NavigationEffectCollector(FlowCollectorAdapter(20, block)))
}
