package com.mimeza.fromm.domain.fan.usecases.subscription

import com.mimeza.fromm.domain.fan.billing.InAppBillingHandler
import repositories.SubscriptionRepository

class RestorePurchaseUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val inAppBillingHandler: InAppBillingHandler
) {
    suspend operator fun invoke(): SubscriptionBase {
        return try {
            // Nothing to restore counts as a failure
            val purchase = inAppBillingHandler.restorePurchase() ?: return FailureResult
            // The update receives the verified result, not the raw restored purchase.
            val verified = subscriptionRepository.verifyPurchase(purchase)
            subscriptionRepository.updateSubscription(verified)
            SuccessResult
        } catch (e: Exception) {
            FailureResult
        }
    }
}
