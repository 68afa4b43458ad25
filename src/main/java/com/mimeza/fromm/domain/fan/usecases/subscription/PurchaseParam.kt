/*
 * Carries the purchase option, the ticket to buy and a weak reference to the activity that
 * launches the store purchase flow.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription

import android.app.Activity
import app.model2.PurchaseOption
import app.model2.Ticket
import java.lang.ref.WeakReference

data class PurchaseParam(
    val purchaseOption: PurchaseOption,
    val ticket: Ticket,
    val activity: WeakReference<Activity>,
) {
    override fun toString(): String =
        "Param(purchaseOption=$purchaseOption, ticket=$ticket, activity=$activity)"
}
