/*
 * Forwards only CopyUrl values to the wrapped collector; any other value, null included, is
 * dropped without error.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import kotlinx.coroutines.flow.FlowCollector

class LoadedFilter(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is CopyUrl -> downstream.emit(value)
        }
    }
}
