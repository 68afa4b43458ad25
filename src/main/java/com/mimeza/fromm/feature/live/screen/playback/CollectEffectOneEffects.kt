/*
 * Collects the view model's effects through an EffectOneFilterCollector, which is given the block
 * wrapped in a FunctionFlowAdapter; the call suspends until collection ends or is cancelled.
 */
package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

internal suspend fun BaseViewModel<PlaybackState, PlaybackAction, PlaybackEffect>.collectEffectOneEffects(block: suspend (BlockDialogRequest) -> Unit) {
    effects.collect(EffectOneFilterCollector(FunctionFlowAdapter(19, block as suspend (Any?) -> Unit)))
}
