/*
 * Collects the view model's effects flow through a FanChatEffectCollector feeding the block via
 * FlowCollectorAdapter; the Nothing return means it suspends until the collecting coroutine is
 * cancelled.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation

@JvmName("CollectEffectsTyped3")
internal suspend fun BaseViewModel<*, MainSettingEffect, *>.collectEffects3(
    block: (Any?, Continuation<Unit>?) -> Any?,
): Nothing = effects.collect(
    FanChatEffectCollector(
        downstream = FlowCollectorAdapter(11, block),
    )
)
