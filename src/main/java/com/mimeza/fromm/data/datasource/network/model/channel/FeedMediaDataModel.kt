/*
 * A feed media item with an id; only id and url are required.
 */
package com.mimeza.fromm.data.datasource.network.model.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedMediaDataModel(
    val id: Long,
    val url: String,
    val thumbnailUrl: String?,
    val runningTime: Long?,
    val mediaType: String?,
)
