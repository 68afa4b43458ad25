/*
 * Passes only StreamStartedSnackBarAction effects to the block, and samples them so at most one
 * reaches it per period.
 */
package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.sample

@OptIn(FlowPreview::class)
internal suspend fun BaseViewModel<PlaybackState, PlaybackAction, PlaybackEffect>.collectSampledEffectTwoEffects(
    periodMillis: Long,
    block: suspend (StreamStartedSnackBarAction) -> Unit
) {
    // sample forwards the latest effect from each period, and only if a new one arrived; with
    // periodMillis 1000 and three effects in one second, the block runs once; periodMillis must be
    // positive.
    effects.filterIsInstance<StreamStartedSnackBarAction>().sample(periodMillis).collect(FunctionFlowAdapter(19, block as suspend (Any?) -> Unit))
}
