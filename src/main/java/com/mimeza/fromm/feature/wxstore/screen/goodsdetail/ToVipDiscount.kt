/*
 * Navigation effect holding the chosen pass's id and name.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

data class ToVipDiscount(
    val passId: String,
    val passName: String,
) : GoodsDetailNavigation()
