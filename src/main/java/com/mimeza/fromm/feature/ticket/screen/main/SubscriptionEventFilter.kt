/*
 * Passes only TicketMainUnknownError values on to the wrapped collector and silently drops every
 * other value.
 */
package com.mimeza.fromm.feature.ticket.screen.main

import kotlinx.coroutines.flow.FlowCollector

class SubscriptionEventFilter(
    private val upstream: FlowCollector<TicketMainUnknownError>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TicketMainUnknownError) {
            upstream.emit(value)
        }
    }
}
