package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

internal suspend fun BaseViewModel<*, *, *>.collectSnackBarEffects(block: suspend (Any) -> Unit) {
    // Suspends while effects are collected; each passes through SnackBarEffectCollector before
    // block.
    this.effects
        .collect(SnackBarEffectCollector(FlowCollectorAdapter(20, block)))
}
