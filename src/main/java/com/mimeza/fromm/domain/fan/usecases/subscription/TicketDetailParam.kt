/*
 * Carries the id of the ticket whose detail is requested.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

data class TicketDetailParam(val ticketId: String) {
    override fun toString(): String = "Param(ticketId=$ticketId)"
}
