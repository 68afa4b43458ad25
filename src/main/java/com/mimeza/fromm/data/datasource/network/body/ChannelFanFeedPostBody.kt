/*
 * JSON object with one required "post" key; Moshi handles it via
 * ChannelFanFeedPostBodyJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.channel.ChannelFanFeedPostDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelFanFeedPostBody(
    val post: ChannelFanFeedPostDataModel,
)
