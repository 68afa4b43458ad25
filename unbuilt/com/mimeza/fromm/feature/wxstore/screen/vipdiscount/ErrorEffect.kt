package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import cn.jiguang.ab.r_2
import com.mimeza.fromm.common.compose.components.dialog.ErrorDialog
import app.text.PlainText

internal suspend fun errorEffect(
    effect: VipDiscountError,
    showDialog: (ErrorDialog) -> Unit,
) {
    when (effect) {
        is CommonError -> {
            // The message is wrapped as plain text and shown directly in the dialog.
            showDialog(ErrorDialog(PlainText(effect.message)))
        }
        UnknownError -> r_2.t(showDialog)
    }
}
