/*
 * Pairs a star with the time it was favorited and an optional share link.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class FavoriteStarDataModel(
    val star: StarDataModel,
    val favoriteAddedAt: Date?,
    val sharedUrl: String?,
)
