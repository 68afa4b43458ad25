/*
 * Marks purchase terms as agreed by storing true in the subscription repository; it never stores
 * false.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import repositories.SubscriptionRepository

class SavePurchaseTermsAgreedUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke() {
        subscriptionRepository.setPurchaseAgreed(true)
    }
}
