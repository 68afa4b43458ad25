/*
 * Turns a goods detail signal into an error dialog shown through the given callback.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

import com.mimeza.fromm.common.compose.components.dialog.CommonError as DialogCommonError
import app.text.PlainText

internal suspend fun handleSignal(
    signal: GoodsDetailSignal,
    showDialog: (DialogState) -> Unit
) {
    // UnknownError is matched as a single object, and CommonError by type, with its message passed
    // on as plain text.
    when (signal) {
        UnknownError -> showDialog(DialogUnknownErrorContent())
        is CommonError -> showDialog(
            DialogCommonError(PlainText(signal.message)),
        )
    }
}
