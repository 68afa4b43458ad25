/*
 * Holds an emoticon's id, image URLs and animation flag, and every property is nullable.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomMessageEmoticonModel(
    val id: String?,
    val imageUrl: String?,
    val isAnimated: Boolean?,
    val thumbnailUrl: String?
)
