package com.mimeza.fromm.fan.wxpay.screen.confirm

import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * Immutable screen state. isPaying is the fifth constructor parameter, before priceText.
 */
data class WxPayConfirmState(
    val goodsId: String,
    val optionId: String,
    val artistName: String,
    val planName: String,
    val isPaying: Boolean,
    val priceText: String,
    val periodText: String,
    val benefits: String,
) : MviIntent
