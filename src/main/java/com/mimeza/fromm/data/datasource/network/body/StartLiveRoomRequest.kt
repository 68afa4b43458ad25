/*
 * Carries channelId, width and height as a Moshi-serialized request body.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartLiveRoomRequest(
    val channelId: String,
    val width: Int,
    val height: Int
)
