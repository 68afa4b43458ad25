package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

/** Sent by the top bar's back button; leads to ToBack. */
object OnRetry : GoodsDetailIntent()

/** Sent by the purchase button; opens the VIP discount of the selected pass. */
object OnPurchase : GoodsDetailIntent()
