/*
 * Holds a friend list with an optional purchase ticket; toString labels it generically as Result.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import friends.NormalFriend
import app.model2.PurchaseTicket

data class FriendAndTicketResult(val friends: List<NormalFriend>, val ticket: PurchaseTicket?) {
    override fun toString(): String = "Result(friends=$friends, ticket=$ticket)"
}
