/*
 * Turns a screen error effect into a dialog: a CommonError's message is wrapped as plain text in
 * the shared common-error dialog, while UnknownError shows the generic unknown-error dialog.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

import com.mimeza.fromm.common.compose.components.dialog.CommonError as DialogCommonError
import app.text.PlainText

internal suspend fun errorEffect(
    effect: VipDiscountError,
    showDialog: (DialogState) -> Unit,
) {
    when (effect) {
        is CommonError -> {
            showDialog(DialogCommonError(PlainText(effect.message)))
        }
        UnknownError.INSTANCE -> showDialog(DialogUnknownErrorContent())
    }
}
