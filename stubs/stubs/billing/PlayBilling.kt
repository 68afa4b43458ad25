package stubs.billing

import billing.InAppPurchase
import com.mimeza.fromm.core.model.exceptions.SubscriptionException
import java.util.UUID

/**
 * Stand-in for the Google Play Billing service (not served to this build). It is disconnected,
 * sells nothing and holds no purchases, so the app sees an unpaid fan, unless a test's own call
 * connects it and lists products.
 */
object PlayBilling {
    /** A product's price as the store gives it: shown text, amount in millionths, ISO currency code. */
    data class ProductDetails(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

    @Volatile var connected = false
    /** The products the store sells, by product id. */
    val products: MutableMap<String, ProductDetails> = java.util.concurrent.ConcurrentHashMap()
    val purchases: MutableList<InAppPurchase> = java.util.Collections.synchronizedList(mutableListOf())

    /** Records a purchase of a listed product; an unlisted one or a disconnected store fails. */
    fun purchase(productId: String): InAppPurchase {
        if (!connected || productId !in products) throw SubscriptionException.PurchaseFailed()
        return InAppPurchase(UUID.randomUUID().toString(), productId).also { purchases.add(it) }
    }

    /** Purchase tokens the app acknowledged as delivered. */
    val acknowledged: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /** Acknowledges a purchase the store made; an unknown one fails. */
    fun acknowledge(purchase: InAppPurchase) {
        if (purchase !in purchases) throw SubscriptionException.PurchaseFailed()
        acknowledged.add(purchase.purchaseToken)
    }
}
