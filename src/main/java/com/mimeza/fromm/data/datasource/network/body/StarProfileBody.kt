/*
 * Wraps one star profile that is required, so JSON without it fails to parse.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.StarProfileDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarProfileBody(
  val profile: StarProfileDataModel
)
