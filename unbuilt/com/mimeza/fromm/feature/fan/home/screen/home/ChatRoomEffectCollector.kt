package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

internal suspend fun BaseViewModel<*, *, *>.collectChatRoomEffects(block: suspend (Any) -> Unit) {
    // Suspends while effects are collected; each passes through ChatRoomEffectCollector before
    // block.
    this.effects
        .collect(ChatRoomEffectCollector(FlowCollectorAdapter(20, block)))
}
