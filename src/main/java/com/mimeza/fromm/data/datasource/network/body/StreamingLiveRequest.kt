/*
 * Carries channelId and type strings as a Moshi-serialized request body.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingLiveRequest(
    val channelId: String,
    val type: String
)
