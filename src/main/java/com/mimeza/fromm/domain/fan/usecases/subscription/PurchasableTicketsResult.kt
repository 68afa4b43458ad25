/*
 * Holds a ticket list; toString labels it generically as Result.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import app.model2.Ticket

data class PurchasableTicketsResult(val tickets: List<Ticket>) {
    override fun toString(): String = "Result(tickets=$tickets)"
}
