/*
 * Collects the effects flow of a view model typed by MainSettingState through a
 * FanChatEventCollector feeding the block; it suspends until cancelled.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation

@JvmName("CollectEffectsTyped4")
internal suspend fun BaseViewModel<*, MainSettingState, *>.collectEffects4(
    block: (Any?, Continuation<Unit>?) -> Any?,
): Nothing = effects.collect(
    FanChatEventCollector(
        downstream = FlowCollectorAdapter(11, block),
    )
)
