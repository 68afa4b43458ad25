/*
 * Request body that wraps a single ChannelArtiFeedPostDataModel under the post key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.channel.ChannelArtiFeedPostDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelArtiFeedPostBody(
  val post: ChannelArtiFeedPostDataModel,
)
