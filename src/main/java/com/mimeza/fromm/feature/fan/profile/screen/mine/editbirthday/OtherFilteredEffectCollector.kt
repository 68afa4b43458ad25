/*
 * Forwards only ShowUnknownError values to delegate and silently drops every other value, null
 * included.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday

import kotlinx.coroutines.flow.FlowCollector

internal class OtherFilteredEffectCollector(
    val delegate: FlowCollector<ShowUnknownError>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is ShowUnknownError -> delegate.emit(value)
            else -> Unit
        }
    }
}
