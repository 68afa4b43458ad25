package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

/**
 * Only type is required; the other fields may be null or absent. A video goes with its
 * runningTime in seconds.
 */
@JsonClass(generateAdapter = true)
data class SendRoomMessageRequest(
  val code: String?,
  val content: String?,
  val emoticonItemId: String?,
  val mentionedMessageId: String?,
  val thumbnail: String?,
  val type: String,
  val runningTime: Long? = null,
)
