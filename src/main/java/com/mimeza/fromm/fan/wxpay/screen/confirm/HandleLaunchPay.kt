/*
 * Forwards LaunchPay to the confirm view model as a Pay intent that carries the activity.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

internal fun handleLaunchPay(
    viewModel: WxPayConfirmViewModel,
    context: Context,
    action: LaunchPay,
) {
    when(action) {
        // A context that is not an Activity yields a WeakReference to null.
        LaunchPay.INSTANCE -> viewModel.handleIntent(Pay(WeakReference(context as? Activity)))
    }
}
