/*
 * Request payload carrying a channel id, optional text and media, and a membership-only flag,
 * serialized to JSON through Moshi.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.mimeza.fromm.data.datasource.network.model.channel.CreateFeedMediaDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtiCreateFeedPostRequest(
  val channelId: String,
  val content: String?,
  val media: List<CreateFeedMediaDataModel>?,
  val isMembershipOnly: Boolean
)
