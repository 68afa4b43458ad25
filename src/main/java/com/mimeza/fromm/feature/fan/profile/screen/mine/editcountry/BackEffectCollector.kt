/*
 * Sits in the effect pipeline as a filter: values that are not ToBack return at once without
 * reaching downstream.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [ToBack] effects to [downstream]. */
class BackEffectCollector(
    val downstream: FlowCollector<Any?>,
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ToBack) {
            downstream.emit(value)
        }
    }
}
