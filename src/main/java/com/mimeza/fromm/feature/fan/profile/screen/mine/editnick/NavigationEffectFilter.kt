package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only ToBackEffect values to downstream and silently drops every other
 * value.
 */
class NavigationEffectFilter(
    val downstream: FlowCollector<MviMarker>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ToBackEffect) {
            downstream.emit(value)
        }
    }
}
