/*
 * A navigation effect carrying the chosen plan's ids, display texts and pay channels; only
 * periodText has a default.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

data class ShowPaymentSelection(
    val goodsId: String,
    val optionId: String,
    val artistName: String,
    val planName: String,
    val priceText: String,
    val periodText: String = "",
    val benefits: String,
    val appPayChannel: List<String>,
) : VipDiscountNavigation()
