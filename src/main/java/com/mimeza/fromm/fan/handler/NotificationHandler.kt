package com.mimeza.fromm.fan.handler

import android.app.Activity
import app.model2.Ticket
import billing.InAppBillingHandler
import billing.InAppPurchase
import com.mimeza.fromm.core.model.exceptions.SubscriptionException
import stubs.billing.PlayBilling

/**
 * The app's InAppBillingHandler over the store's billing service.
 */
class NotificationHandler : InAppBillingHandler {

    override suspend fun isReady(): Boolean = PlayBilling.connected

    /** The tickets the store sells, each with the price of the store's product details. */
    override suspend fun filterPurchasableTickets(tickets: List<Ticket>): List<Ticket> =
        tickets.mapNotNull { ticket ->
            PlayBilling.products[ticket.productId]?.let {
                ticket.copy(currency = it.priceCurrencyCode, currencyPrice = it.formattedPrice, numericPrice = it.priceAmountMicros / 1_000_000f)
            }
        }

    override suspend fun purchase(productId: String, activity: Activity?, fanId: String): InAppPurchase {
        // A cleared activity reference has no screen to show the store's sheet on.
        if (activity == null) throw SubscriptionException.UserCancelled
        return PlayBilling.purchase(productId)
    }

    override suspend fun restorePurchase(): InAppPurchase? = PlayBilling.purchases.lastOrNull()
}
