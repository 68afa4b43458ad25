/*
 * Buys a ticket through the store and turns the outcome into a subscription event. invoke first
 * runs checkIfMismatch, then gets the fan id, buys through the billing handler, registers the
 * purchase, downgrades when asked, and acknowledges last. A purchase failure or a user
 * cancellation becomes its own event, and any other exception propagates.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import billing.InAppBillingHandler
import com.mimeza.fromm.core.model.exceptions.SubscriptionException
import repositories.FanRepository
import repositories.SubscriptionRepository
import app.model2.CancelledPurchaseOption
import app.model2.Downgrade
import app.model2.NoPurchaseOption
import app.model2.PurchaseOption
import app.model2.Upgrade

class PurchaseTicketUseCase(
    private val inAppBillingHandler: InAppBillingHandler,
    private val subscriptionRepository: SubscriptionRepository,
    private val fanRepository: FanRepository,
) {
    suspend operator fun invoke(param: PurchaseParam): SubscriptionEventBase {
        // A mismatch ends the call with PurchaseMismatch before any purchase is attempted.
        if (checkIfMismatch(param.purchaseOption)) {
            return PurchaseMismatch
        }
        val fanId = fanRepository.getFanProfile(false).id
        return try {
            // The weak reference may already be cleared, in which case null is passed to the
            // billing handler.
            val purchase = inAppBillingHandler.purchase(param.ticket.productId, param.activity.get(), fanId)
            var purchaseTicket = subscriptionRepository.registerPurchase(purchase)
            if (param.purchaseOption is Downgrade) {
                // For a downgrade, the ticket from the downgrade call replaces the one returned by
                // registration.
                purchaseTicket = subscriptionRepository.downgradeTicket(param.ticket.productId)
            }
            // Acknowledgement is reached only after registration and any downgrade return without
            // throwing.
            subscriptionRepository.acknowledgePurchase(purchase)
            PurchaseSuccess(purchaseTicket)
        } catch (e: SubscriptionException.PurchaseFailed) {
            PurchaseFailure
        } catch (e: SubscriptionException.UserCancelled) {
            PurchaseCancelled
        }
    }

    // The store account's current purchase must be the one the ticket in use was bought with.
    suspend fun checkIfMismatch(purchaseOption: PurchaseOption): Boolean {
        // A null restore result gives a null token, which differs from any non-null
        // originalPurchaseId.
        val currentPurchaseId = inAppBillingHandler.restorePurchase()?.purchaseToken
        return when (purchaseOption) {
            // With no ticket in use, a purchase the store account already holds belongs elsewhere.
            CancelledPurchaseOption -> null != currentPurchaseId
            // With no purchase option, whatever the store account holds never counts as a
            // mismatch.
            NoPurchaseOption -> false
            is Downgrade -> currentPurchaseId != purchaseOption.usingTicket.originalPurchaseId
            is Upgrade -> currentPurchaseId != purchaseOption.usingTicket.originalPurchaseId
        }
    }
}
