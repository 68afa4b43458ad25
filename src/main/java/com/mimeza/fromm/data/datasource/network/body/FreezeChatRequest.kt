/*
 * Holds a channel id and whether that chat should be frozen.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreezeChatRequest(
    val channelId: String,
    val freeze: Boolean,
)
