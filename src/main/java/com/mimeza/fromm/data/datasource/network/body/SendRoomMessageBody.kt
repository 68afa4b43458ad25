/*
 * Pairs a room message model with its id as one Moshi-serialized network body.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendRoomMessageBody(
  val message: RoomMessageModel,
  val messageId: String,
)
