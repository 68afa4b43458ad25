/*
 * Holds a stream URL read from JSON, which may be absent or null.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBroadcastDataModel(
        val streamUrl: String?
)
