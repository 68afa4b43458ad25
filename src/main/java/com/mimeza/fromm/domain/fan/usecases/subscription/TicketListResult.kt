/*
 * Holds ticket list items; toString labels them generically as Result.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import app.model2.TicketListItem

data class TicketListResult(val tickets: List<TicketListItem>) {
    override fun toString(): String = "Result(tickets=$tickets)"
}
