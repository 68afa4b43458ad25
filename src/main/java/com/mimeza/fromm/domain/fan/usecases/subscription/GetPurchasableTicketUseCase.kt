/*
 * Fetches all tickets from SubscriptionRepository, orders them by ascending slot, and returns only
 * those that the billing handler's filterPurchasableTickets keeps.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import billing.InAppBillingHandler
import com.mimeza.fromm.core.model.exceptions.AppException
import app.model2.Ticket
import repositories.SubscriptionRepository

class GetPurchasableTicketUseCase(private val subscriptionRepository: SubscriptionRepository,
                                  private val inAppBillingHandler: InAppBillingHandler) {

    /**
     * Nothing is caught here, so errors from either dependency reach the caller unchanged.
     */
    @Throws(AppException::class)
    suspend operator fun invoke(): PurchasableTicketsResult {

        val tickets = subscriptionRepository.getTickets()
            .sortedWith(compareBy(Ticket::slot))

        return PurchasableTicketsResult(inAppBillingHandler.filterPurchasableTickets(tickets))
    }
}
