/*
 * Turns a restore-purchase success event into a snack bar whose message is the localized
 * restore-done string, passed to the caller's showSnackBar.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

import android.content.Context
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.R

private fun showRestorePurchaseSnackBar(
    context: Context,
    showSnackBar: (FrommSnackBarData) -> Unit,
    event: ShowRestorePurchaseSuccess,
) {
    when (event) {
        // Only this one value is matched, so any other event shows nothing.
        ShowRestorePurchaseSuccess.INSTANCE -> {
            showSnackBar(
                FrommSnackBarData(
                    message = context.getString(R.string.settings_main_restore_purchase_done),
                )
            )
        }
    }
}
