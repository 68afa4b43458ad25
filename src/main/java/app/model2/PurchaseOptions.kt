package app.model2

/** No ticket in use: buying is a new purchase. */
data object CancelledPurchaseOption : PurchaseOption()

/** The ticket is the one in use: nothing to buy. */
data object NoPurchaseOption : PurchaseOption()
