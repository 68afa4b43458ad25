/*
 * Wraps the subscription repository's purchase-terms agreement flag, which the save use case sets,
 * in an AgreementResult.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import repositories.SubscriptionRepository

class CheckIfPurchaseTermsAgreedUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(): AgreementResult {
        val isAgreed = subscriptionRepository.getPurchaseAgreed()
        return AgreementResult(isAgreed)
    }
}
