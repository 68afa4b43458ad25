/*
 * Collector wrapper that passes only ShowUnknownError effects to the wrapped collector and drops
 * every other effect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

import kotlinx.coroutines.flow.FlowCollector

class ShowUnknownErrorFilter(private val upstream: FlowCollector<ShowUnknownError>) : FlowCollector<EditStatusEffect> {
    override suspend fun emit(value: EditStatusEffect) {
        if (value is ShowUnknownError) {
            upstream.emit(value)
        }
    }

}
