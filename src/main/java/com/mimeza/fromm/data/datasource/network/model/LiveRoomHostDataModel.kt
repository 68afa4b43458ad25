/*
 * Carries three non-null strings tied to one live room: liveRoomId, artiName and profileUrl.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveRoomHostDataModel(
  val liveRoomId: String,
  val artiName: String,
  val profileUrl: String,
)
