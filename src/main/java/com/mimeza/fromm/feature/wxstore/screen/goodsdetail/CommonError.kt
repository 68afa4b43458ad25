/*
 * Signal carrying a text message, which the error collector passes on.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

data class CommonError(
    val message: String,
) : GoodsDetailSignal()
