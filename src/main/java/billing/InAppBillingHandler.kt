package billing

import android.app.Activity
import app.model2.Ticket

/**
 * In-app purchases of tickets through the store's billing service.
 */
interface InAppBillingHandler {
    /** Whether the billing service is connected and can sell. */
    suspend fun isReady(): Boolean

    /** The tickets the store offers for sale, in the given order. */
    suspend fun filterPurchasableTickets(tickets: List<Ticket>): List<Ticket>

    /** Buys [productId] for [fanId]; throws SubscriptionException.PurchaseFailed or UserCancelled. */
    suspend fun purchase(productId: String, activity: Activity?, fanId: String): InAppPurchase

    /** The fan's unacknowledged or active purchase, or null when there is none. */
    suspend fun restorePurchase(): InAppPurchase?
}
