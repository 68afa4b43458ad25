/*
 * Collects the view model's effects flow through a FanChatEventCollector feeding the block via
 * FlowCollectorAdapter; the Nothing return means it suspends until the collecting coroutine is
 * cancelled.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation

@JvmName("CollectEffectsTyped2")
internal suspend fun BaseViewModel<*, MainSettingEvent, *>.collectEffects2(
    block: (Any?, Continuation<Unit>?) -> Any?,
): Nothing = effects.collect(
    FanChatEventCollector(
        downstream = FlowCollectorAdapter(11, block),
    )
)
