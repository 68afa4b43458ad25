package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredEffectCollector(
    val delegate: FlowCollector<ToBack>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only ToBack values reach delegate; any other value, null included, is dropped.
        when (value) {
            is ToBack -> delegate.emit(value)
            else -> Unit
        }
    }
}
