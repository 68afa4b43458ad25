/*
 * Describes one emoticon in a pack; the JSON key "num" fills displayOrder, and only thumbnailUrl
 * may be null.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmoticonItemDataModel(
    val id: String,
    val packId: String,
    val imageUrl: String,
    val isAnimated: Boolean,
    val thumbnailUrl: String?,
    @Json(name = "num") val displayOrder: Int,
)
