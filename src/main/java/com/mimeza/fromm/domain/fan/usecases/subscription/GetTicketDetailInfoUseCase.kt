/*
 * Builds the detail for one ticket id by finding the purchasable ticket, fetching the current
 * purchase ticket, and choosing a purchase option from their slots. A smaller target slot gives a
 * Downgrade and also lists the friends beyond the new slot count. A larger slot gives an Upgrade,
 * and an equal slot gives NoPurchaseOption. With no current ticket the option is
 * CancelledPurchaseOption.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import billing.InAppBillingHandler
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.core.model.exceptions.SubscriptionException
import friends.NormalFriend
import app.model2.CancelledPurchaseOption
import app.model2.Downgrade
import app.model2.NoPurchaseOption
import app.model2.Upgrade
import repository.ArtiRepository
import repositories.SubscriptionRepository
import kotlin.math.max

class GetTicketDetailInfoUseCase(private val artiRepository: ArtiRepository,
                                 private val subscriptionRepository: SubscriptionRepository,
                                 private val inAppBillingHandler: InAppBillingHandler) {

    @Throws(AppException::class)
    suspend operator fun invoke(param: TicketDetailParam): TicketDetailResult {
        val tickets = subscriptionRepository.getTickets().filter { it.id == param.ticketId }

        // An unknown id and an id that the billing handler filters out both end in TicketNotFound.
        val ticket = inAppBillingHandler.filterPurchasableTickets(tickets).firstOrNull()
            ?: throw SubscriptionException.TicketNotFound

        val purchaseTicket = subscriptionRepository.getPurchaseTicket(false, false)

        return when {
            // With no current ticket there is nothing to compare, so no friends are listed.
            purchaseTicket == null -> TicketDetailResult(emptyList(), null, CancelledPurchaseOption, ticket)

            purchaseTicket.ticket.slot > ticket.slot -> {
                // Friends are fetched only in this branch, because only a downgrade needs them.
                val normalFriends = artiRepository.getFriends().normalFriends.filterNotNull()
                // For example, current slot 10, target 7 and 9 friends gives max(0, 2) = 2
                // friends; with 5 friends, max turns -2 into 0 and the list is empty.
                val exceededFriendSize = max(0, normalFriends.size - ticket.slot)

                // Ascending dDay (days together), so the friends with the lowest values are the ones
                // listed.
                val exceededFriends = normalFriends
                    .sortedWith(compareBy(NormalFriend::dDay)).take(exceededFriendSize)
                TicketDetailResult(exceededFriends, purchaseTicket, Downgrade(purchaseTicket), ticket)
            }

            purchaseTicket.ticket.slot < ticket.slot ->
                TicketDetailResult(emptyList(), purchaseTicket, Upgrade(purchaseTicket), ticket)

            else -> TicketDetailResult(emptyList(), purchaseTicket, NoPurchaseOption, ticket)
        }
    }
}
