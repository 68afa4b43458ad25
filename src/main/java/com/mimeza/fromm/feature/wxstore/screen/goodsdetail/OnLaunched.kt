/*
 * Intent that makes the view model load data for this space.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

data class OnLaunched(
    val spaceId: String,
) : GoodsDetailIntent()
