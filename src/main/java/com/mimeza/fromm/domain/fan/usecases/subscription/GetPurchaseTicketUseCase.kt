/*
 * Wraps the repository's current purchase ticket in a SubscriptionResult, passing the caller's
 * ignoreCache flag first and false second.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import repositories.SubscriptionRepository

class GetPurchaseTicketUseCase(private val subscriptionRepository: SubscriptionRepository) {

    suspend operator fun invoke(param: IgnoreCacheParam): SubscriptionResult {
        return SubscriptionResult(subscriptionRepository.getPurchaseTicket(param.ignoreCache, false))
    }
}
