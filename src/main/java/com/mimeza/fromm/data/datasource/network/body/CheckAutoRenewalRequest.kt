/*
 * JSON request body that names the star by its starId string.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckAutoRenewalRequest(
  val starId: String,
)
