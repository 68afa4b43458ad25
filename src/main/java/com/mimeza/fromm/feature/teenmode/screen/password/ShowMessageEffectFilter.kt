/*
 * Passes on only ShowMessage values to the wrapped collector and drops every other value.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

import kotlinx.coroutines.flow.FlowCollector

internal class ShowMessageEffectFilter(
    private val upstream: FlowCollector<ShowMessage>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ShowMessage) upstream.emit(value)
    }
}
