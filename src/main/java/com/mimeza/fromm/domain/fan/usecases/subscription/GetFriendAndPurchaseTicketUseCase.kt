/*
 * Fetches the friends from ArtiRepository first, then the current purchase ticket from
 * SubscriptionRepository, and returns both together.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import friends.NormalFriend
import repository.ArtiRepository
import repositories.SubscriptionRepository

class GetFriendAndPurchaseTicketUseCase(private val artiRepository: ArtiRepository,
                                        private val subscriptionRepository: SubscriptionRepository){

    suspend operator fun invoke(): FriendAndTicketResult {
        val friends = artiRepository.getFriends()
        val ticket = subscriptionRepository.getPurchaseTicket(false, false)
        // Null entries in normalFriends are dropped before sorting by ascending dDay; a null
        // ticket is passed through as it is.
        return FriendAndTicketResult(friends.normalFriends.filterNotNull().sortedWith(compareBy(NormalFriend::dDay)), ticket)
    }
}
