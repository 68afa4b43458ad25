package billing

/** A store purchase: the token the server verifies and the product bought. */
data class InAppPurchase(val purchaseToken: String, val productId: String)
