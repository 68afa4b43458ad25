/*
 * Wraps a downstream collector and forwards only GenderShowUnknownError effects, so the error
 * callback never receives navigation or other markers.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.flow.FlowCollector

public class EffectFilterCollector(private val upstream: FlowCollector<MviMarker>) : FlowCollector<MviMarker> {

    public override suspend fun emit(value: MviMarker): Unit {
        // Only unknown error effects are passed on.
        if (value is GenderShowUnknownError) upstream.emit(value)
    }
}
