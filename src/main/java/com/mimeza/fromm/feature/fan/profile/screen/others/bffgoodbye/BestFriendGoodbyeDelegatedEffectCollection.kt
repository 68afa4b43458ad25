package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

// Delegated collection (Unknown Error)
internal class BestFriendGoodbyeDelegatedEffectCollection(
    private val effects: Flow<MviMarker>,
    private val block: Function2<ShowUnknownError, Continuation<Unit>, Any?>
) {
    /**
     * Suspends until effects completes or is cancelled; values reach block only through
     * GoodbyeEffectCollector.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        effects
            .collect(GoodbyeEffectCollector(FlowCollectorAdapter(29, block as (Any?, Continuation<Unit>?) -> Any?)))
    }
}
