/*
 * Fetches the ticket list from the subscription repository and returns it wrapped in a
 * TicketListResult.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import repositories.SubscriptionRepository

class GetSubscriptionUseCase(
    val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(): TicketListResult = TicketListResult(subscriptionRepository.getTicketList())
}
