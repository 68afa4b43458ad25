/*
 * A navigation effect carrying the ticket to open in the detail screen.
 */
package com.mimeza.fromm.feature.ticket.screen.main

import app.model2.Ticket

data class ToTicketDetailAction(val ticket: Ticket) : TicketMainError {
    override fun toString(): String = "ToTicketDetail(ticket=$ticket)"
}
