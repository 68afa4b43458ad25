/*
 * Confirm intent carrying artist, plan, price and period display texts.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

data class GoToResult(
    val artistName: String,
    val planName: String,
    val priceText: String,
    val periodText: String,
) : ConfirmIntent
