/*
 * Media proxy result: only status is required, and thumbnailUrl defaults to null when absent.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaProxyBody(
    val status: String,
    val url: String?,
    val mediaType: String?,
    val thumbnailUrl: String? = null,
    val message: String?,
)
