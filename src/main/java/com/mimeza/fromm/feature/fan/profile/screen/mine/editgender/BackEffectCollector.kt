/*
 * Wraps a downstream collector and forwards only ToBack effects from the effect flow, silently
 * dropping every other marker.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.flow.FlowCollector

public class BackEffectCollector(private val upstream: FlowCollector<MviMarker>) : FlowCollector<MviMarker> {

    public override suspend fun emit(value: MviMarker): Unit {
        // Only back navigation effects are passed on.
        if (value is ToBack) upstream.emit(value)
    }
}
