/*
 * Narrows an untyped flow to ToStore effects, forwarding those downstream and dropping every other
 * value, null included.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import kotlinx.coroutines.flow.FlowCollector

class ToStoreFilterCollector(
    private val downstream: FlowCollector<ToStore>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ToStore -> downstream.emit(value)
            else -> Unit
        }
    }
}
