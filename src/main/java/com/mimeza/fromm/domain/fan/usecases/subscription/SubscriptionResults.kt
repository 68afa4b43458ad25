package com.mimeza.fromm.domain.fan.usecases.subscription

import app.model2.PurchaseTicket

/** The fan's current ticket; null when there is none. */
data class SubscriptionResult(val purchaseTicket: PurchaseTicket?)

/** The store purchase was found and verified on the server. */
data object SuccessResult : SubscriptionBase()

/** No store purchase to restore, or the server refused it. */
data object FailureResult : SubscriptionBase()
