package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import com.mimeza.fromm.common.compose.components.dialog.CommonError
import app.text.PlainText

internal suspend fun handleSignal(
    signal: GoodsDetailSignal,
    showDialog: (CommonError) -> Unit
) {
    when (signal) {
        // Matched by equality as a single value; the dialog callback is passed on unchanged.
        ChatLocals -> cn.jiguang.ab.r_2.t(showDialog)
        is ErrorSignal -> showDialog(
            CommonError(PlainText(signal.message)),
        )
    }
}
