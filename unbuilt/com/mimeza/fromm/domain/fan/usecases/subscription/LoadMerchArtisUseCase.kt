package com.mimeza.fromm.domain.fan.usecases.subscription

import friends.StarProfile
import repositories.SubscriptionRepository

class LoadMerchArtisUseCase(private val subscriptionRepository: SubscriptionRepository){

    suspend operator fun invoke(): MerchArtisResult {
        // The sort is stable, so entries sharing a sortNumber keep the repository's order.
        val merchArtis = subscriptionRepository.getMerchArtis().sortedWith(compareBy(StarProfile::sortNumber))
        return MerchArtisResult(merchArtis)
    }
}
