/*
 * JSON body carrying the two Boolean flags frommPayAvailable and autoRenewalAvailable.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckAutoRenewalBody(
  val frommPayAvailable: Boolean,
  val autoRenewalAvailable: Boolean,
)
