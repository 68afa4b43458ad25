/*
 * Launch effect carrying goods and option ids with the plan's display texts.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

data class OnLaunch(
    val goodsId: String,
    val optionId: String,
    val artistName: String,
    val planName: String,
    val priceText: String,
    val periodText: String,
    val benefits: String,
) : ConfirmEffect
