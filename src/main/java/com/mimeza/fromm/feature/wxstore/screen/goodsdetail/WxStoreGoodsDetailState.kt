/*
 * Holds the goods detail screen's data: artiName, icon, header and detail images, both prices,
 * passes, the selected pass, and a loading flag.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import app.model2.ArtispacePass
import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * The view model starts it with empty strings and lists, null prices, selectedPassIndex -1 and
 * isLoading true.
 */
internal data class WxStoreGoodsDetailState(
    val artiName: String,
    val iconUrl: String,
    val headerImages: List<String>,
    val detailImages: List<String>,
    val price: Double?,
    val originalPrice: Double?,
    val passes: List<ArtispacePass>,
    val selectedPassIndex: Int,
    val isLoading: Boolean,
) : MviIntent
