/*
 * Request body with one required channelId, read and written by EndLiveRoomRequestJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndLiveRoomRequest(
    val channelId: String
)
