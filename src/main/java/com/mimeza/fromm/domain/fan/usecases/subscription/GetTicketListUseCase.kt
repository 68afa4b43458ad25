/*
 * Returns the repository's ticket list items wrapped in a TicketListResult, with no filtering or
 * sorting here.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import repositories.SubscriptionRepository

class GetTicketListUseCase(private val subscriptionRepository: SubscriptionRepository) {

    suspend operator fun invoke(): TicketListResult {
        return TicketListResult(subscriptionRepository.getTicketList())
    }
}
