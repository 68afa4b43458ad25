/*
 * Wraps a non-null list of FavoriteStarDataModel under the single JSON key favoriteStars.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteStarsBody(
    val favoriteStars:List<FavoriteStarDataModel>
)
