/*
 * Holds the outcome of a ticket detail lookup: the target ticket, the current purchase ticket or
 * null, and the chosen purchase option. It also holds willGoodbyeFriends, which
 * GetTicketDetailInfoUseCase fills only for a downgrade.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import friends.NormalFriend
import app.model2.PurchaseOption
import app.model2.PurchaseTicket
import app.model2.Ticket

data class TicketDetailResult(val willGoodbyeFriends: List<NormalFriend>,
                              val purchaseTicket: PurchaseTicket?,
                              val purchaseOption: PurchaseOption,
                              val ticket: Ticket) {
    override fun toString(): String =
        "Result(willGoodbyeFriends=$willGoodbyeFriends, purchaseTicket=$purchaseTicket, " +
            "purchaseOption=$purchaseOption, ticket=$ticket)"
}
