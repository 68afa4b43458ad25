/*
 * Passes only TicketMainError values, such as ToTicketDetailAction, on to the wrapped collector
 * and drops every other value.
 */
package com.mimeza.fromm.feature.ticket.screen.main

import kotlinx.coroutines.flow.FlowCollector

class ToTicketDetailFilter(
    private val upstream: FlowCollector<TicketMainError>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TicketMainError) {
            upstream.emit(value)
        }
    }
}
