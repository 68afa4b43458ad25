/*
 * Wraps a single ChannelFeedPostIdDataModel under the JSON key post; the field is required.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.mimeza.fromm.data.datasource.network.model.channel.ChannelFeedPostIdDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFeedPostBody(val post: ChannelFeedPostIdDataModel)
