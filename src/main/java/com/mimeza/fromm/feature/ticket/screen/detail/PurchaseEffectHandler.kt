/*
 * Turns the purchase action into a Purchase intent on the view model, with the context passed as a
 * weak activity reference.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/** 구매 처리 핸들러. */
internal fun PurchaseEffectHandler(
    viewModel: TicketDetailViewModel,
    context: Context,
): suspend (PurchaseAction) -> Unit = { effect ->
    when (effect) {
        PurchaseAction.INSTANCE -> {
            // If the context is not an Activity, the cast gives null, so the reference holds null.
            viewModel.handleIntent(
                Purchase(
                    WeakReference(context as? Activity)
                )
            )
        }
    }
}
