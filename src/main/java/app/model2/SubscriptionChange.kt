/*
 * A SubscriptionStatus case that carries one Ticket.
 */
package app.model2

data class SubscriptionChange(val ticket: Ticket) : SubscriptionStatus()
