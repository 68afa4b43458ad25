package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.flow.FlowCollector

// Passes only ShowUnknownError effects on to the delegate.
class GoodbyeEffectCollector(
    private val delegate: FlowCollector<MviMarker>
) : FlowCollector<MviMarker> {

    override suspend fun emit(value: MviMarker) {
        // Any other effect is dropped, not buffered, so the delegate never receives it.
        if (value is ShowUnknownError) {
            delegate.emit(value)
        }
    }
}
