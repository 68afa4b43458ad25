/*
 * Collector wrapper that forwards only ToBack effects, typed as Navigation, and drops every other
 * effect, including other Navigation types.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

import kotlinx.coroutines.flow.FlowCollector

class ToBackFilter(private val upstream: FlowCollector<EditStatusEffect.Navigation>) : FlowCollector<EditStatusEffect> {
    override suspend fun emit(value: EditStatusEffect) {
        if (value is ToBack) {
            upstream.emit(value)
        }
    }

}
