package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

/** Signal for an error with no message of its own; shown as the unknown-error dialog. */
object UnknownError : GoodsDetailSignal()
