/*
 * Passes only Navigation values on to the downstream collector and drops every other emitted
 * value.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(
    private val downstream:  FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if(value is Navigation) {
            downstream.emit(value)
        }
    }
}
