/*
 * Describes a media item for creating a feed; url and num are required, the other fields are
 * nullable.
 */
package com.mimeza.fromm.data.datasource.network.model.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFeedMediaDataModel(
    val url: String,
    val thumbnailUrl: String?,
    val runningTime: Long?,
    val mediaType: String?,
    val num: Int,
)
