/*
 * Wraps a list of agency star models under the JSON member agencyStars.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.AgencyStarDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgencyStarsBody(
  val agencyStars : List<AgencyStarDataModel>
)
