/*
 * Maps a confirm action to an error dialog and passes it to showDialog exactly once.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import com.mimeza.fromm.common.compose.components.dialog.CommonError as DialogCommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.fan.R
import app.text.PlainText
import app.text.ResourceText

internal fun showConfirmError(action: ConfirmAction, showDialog: (DialogState) -> Unit) {
    when(action) {
        is CommonError -> if (action.message == "__teen_mode_blocked__") {
            // The reserved marker message becomes the localized teen-transactions-blocked text
            // instead of being shown raw.
            DialogCommonError(ResourceText(R.string.wx_pay_teen_transactions_blocked))
        } else {
            // Other CommonError messages appear verbatim, and any action that is not a CommonError
            // gets the unknown-error dialog.
            DialogCommonError(PlainText(action.message))
        }

        else -> DialogUnknownErrorContent()

    }.let(showDialog)
}
