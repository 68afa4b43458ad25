package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

// Normal collection (just Navigation Effect)
internal class BestFriendGoodbyeEffectCollection(
    private val effects: Flow<MviMarker>,
    private val block: Function2<Navigation, Continuation<Unit>, Any?>
) {
    /**
     * Suspends until effects completes or the caller is cancelled, so it needs its own coroutine
     * beside other collectors.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // Adapts the block into a collector that only receives Navigation effects
        effects
            .collect(FilterCollector(FlowCollectorAdapter(29, block as (Any?, Continuation<Unit>?) -> Any?)))
    }
}
