/*
 * Holds the six required string fields of a feedback submission, serialized by a generated Moshi
 * adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequest(
  val type: String,
  val content : String,
  val targetType : String,
  val targetId : String,
  val platform : String,
  val appVersion : String,
)
