/*
 * Pairs a required title with required content, both mapped from JSON strings.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceCheckDataModel(
  val title: String,
  val content: String
)
