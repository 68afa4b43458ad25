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

    override suspend fun filterPurchasableTickets(tickets: List<Ticket>): List<Ticket> =
        tickets.filter { it.productId in PlayBilling.products }

    override suspend fun purchase(productId: String, activity: Activity?, fanId: String): InAppPurchase {
        // A cleared activity reference has no screen to show the store's sheet on.
        if (activity == null) throw SubscriptionException.UserCancelled
        return PlayBilling.purchase(productId)
    }

    override suspend fun restorePurchase(): InAppPurchase? = PlayBilling.purchases.lastOrNull()
}
