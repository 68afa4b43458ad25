/*
 * Wraps the registered purchase ticket as the success event a purchase returns.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import app.model2.PurchaseTicket

data class PurchaseSuccess(
    val purchaseTicket: PurchaseTicket,
) : SubscriptionEventBase() {
    override fun toString(): String = "Success(purchaseTicket=$purchaseTicket)"
}
