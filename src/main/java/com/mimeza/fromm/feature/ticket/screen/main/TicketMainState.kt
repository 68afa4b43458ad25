/*
 * Holds the ticket screen's loading flag, its purchasable tickets and the current subscribed
 * ticket, if any.
 */
package com.mimeza.fromm.feature.ticket.screen.main

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model2.PurchaseTicket
import app.model2.Ticket

data class TicketMainState(
        val isLoading: Boolean,
        val tickets: List<Ticket>,
        val usingTicket: PurchaseTicket?,
) : MviIntent
