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
) : MviIntent {
    /** Loaded: the plan is on sale; a plan that is not shows the upgrade hint. */
    val isLoaded: Boolean get() = isPlanActive

    /** The header over the card: the artist's name. */
    val headerText: String get() = artistName

    /** The card's badge: the plan's name, else [fallbackName]. */
    val displayName: String get() = passName
    val fallbackName: String get() = artistName

    /** What the purchase goes through: the plan's goods and option ids, null until both are known. */
    val purchaseLink: String? get() = if (goodsId.isNullOrBlank() || optionId.isNullOrBlank()) null else "$goodsId/$optionId"
}
