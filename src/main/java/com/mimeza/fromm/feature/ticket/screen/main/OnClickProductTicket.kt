/*
 * Event carrying the clicked ticket; runAction tracks it and emits ToTicketDetailAction.
 */
package com.mimeza.fromm.feature.ticket.screen.main

import app.model2.Ticket

data class OnClickProductTicket(val ticket: Ticket) : TicketMainEvent
