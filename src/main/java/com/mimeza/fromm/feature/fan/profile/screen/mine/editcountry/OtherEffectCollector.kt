/*
 * Filters untyped effects so only CountryShowUnknownError values reach downstream; values of any
 * other type return without being passed on.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [CountryShowUnknownError] effects to [downstream]. */
class OtherEffectCollector(
    val downstream: FlowCollector<Any?>,
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CountryShowUnknownError) {
            downstream.emit(value)
        }
    }
}
