/*
 * Collects the view model's effects flow through a FanChatSideEffectCollector, which hands each
 * value to the block via FlowCollectorAdapter; since collect returns Nothing, this suspends until
 * cancelled.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation

@JvmName("CollectEffectsTyped1")
internal suspend fun BaseViewModel<*, MainSettingSideEffect, *>.collectEffects1(
    block: (Any?, Continuation<Unit>?) -> Any?,
): Nothing = effects.collect(
    FanChatSideEffectCollector(
        downstream = FlowCollectorAdapter(11, block),
    )
)
