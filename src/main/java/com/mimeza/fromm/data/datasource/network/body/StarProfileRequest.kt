/*
 * Request body for a star profile in which nick is required and every other field may be null;
 * Moshi generates its JSON adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarProfileRequest(
    val nick: String,
    val backgroundUrl: String?,
    val profileUrl: String?,
    val profileUrlThumbnail: String?,
    val statusMessage: String?,
    val welcomeMessage: String?,
)
