package com.mimeza.fromm.domain.fan.usecases.subscription

/** The option no longer matches the ticket in use; nothing was bought. */
data object PurchaseMismatch : SubscriptionEventBase()

/** The store refused or failed the purchase. */
data object PurchaseFailure : SubscriptionEventBase()

/** The fan left the store's sheet without buying. */
data object PurchaseCancelled : SubscriptionEventBase()
