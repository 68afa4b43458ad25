package com.mimeza.fromm.domain.fan.usecases.subscription

import app.model2.Ticket

/**
 * Order and contents are whatever the repository returned.
 */
data class TicketListResult(val tickets: List<Ticket>) {
    override fun toString(): String = "Result(tickets=$tickets)"
}
