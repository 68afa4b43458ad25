package com.mimeza.fromm.domain.fan.usecases.subscription

import billing.InAppBillingHandler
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
            // The verified ticket is cached by the repository as the fan's current one.
            subscriptionRepository.verifyPurchase(purchase.purchaseToken, purchase.productId)
            SuccessResult
        } catch (e: Exception) {
            FailureResult
        }
    }
}
