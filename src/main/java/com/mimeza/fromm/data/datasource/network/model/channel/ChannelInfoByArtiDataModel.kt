/*
 * Moshi code generation builds the adapter that parses channel subscription state plus feed, intro
 * and optional subscribe URLs.
 */
package com.mimeza.fromm.data.datasource.network.model.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelInfoByArtiDataModel(
    val id: String,
    val isSubscribed: Boolean,
    val channelFeedUrl: String,
    val channelSubscribeUrl: String?,
    val channelIntroUrl: String,
)
