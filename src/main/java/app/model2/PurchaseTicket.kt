/*
 * Binds a Ticket to purchase ids, a subscription status, start and end dates, and leftDay.
 */
package app.model2

import java.util.Date

data class PurchaseTicket(
    val id: String,
    val purchaseId: String,
    val originalPurchaseId: String,
    val ticket: Ticket,
    val status: SubscriptionStatus,
    val startAt: Date,
    val endAt: Date,
    val leftDay: Int
) {
    companion object {
        /**
         * Uses empty ids, Ticket.EMPTY and AutoRenewal, with both dates set when the companion
         * initialises.
         */
        val EMPTY = PurchaseTicket(
            "", "", "", Ticket.EMPTY, AutoRenewal, Date(), Date(), 10
        )
    }
}
