/*
 * Wraps a single agency star model under the JSON member agencyStar.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.AgencyStarDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgencyStarBody(
  val agencyStar : AgencyStarDataModel
)
