package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * The three prices are nullable; isPaying is the only field with a default, false.
 */
data class WxStoreVipDiscountState(
    val passName: String,
    val artistName: String,
    val userEmail: String,
    val price: Double?,
    val originalPrice: Double?,
    val renewalPrice: Double?,
    val goodsId: String?,
    val optionId: String?,
    val appPayChannel: List<String>,
    val isAgreed: Boolean,
    val isLoading: Boolean,
    val isPaying: Boolean = false,
    val isPlanActive: Boolean,
) : MviIntent
