/*
 * Wraps a Boolean collector and passes only false values on to it, dropping every true emission.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value.not()) {
            downstream.emit(value)
        }
    }
}
