/*
 * JSON object with one required "channel" key; Moshi handles it via
 * ChannelInfoByArtiBodyJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.channel.ChannelInfoByArtiDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelInfoByArtiBody(
    val channel: ChannelInfoByArtiDataModel,
)
