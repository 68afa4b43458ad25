package com.mimeza.fromm.feature.ticket.screen.main

/** Reloads the purchasable tickets and the ticket in use. */
object OnReload : TicketMainEvent
