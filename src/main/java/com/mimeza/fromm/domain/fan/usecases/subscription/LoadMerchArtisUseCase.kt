/*
 * Loads merch artis from SubscriptionRepository and wraps them in a MerchArtisResult without
 * filtering; nothing is caught, so repository errors reach the caller.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import repositories.SubscriptionRepository

class LoadMerchArtisUseCase(private val subscriptionRepository: SubscriptionRepository){

    suspend operator fun invoke(): MerchArtisResult {
        // The artis keep the repository's order.
        val merchArtis = subscriptionRepository.getMerchArtis()
        return MerchArtisResult(merchArtis)
    }
}
