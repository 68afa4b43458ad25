/*
 * A payment order string plus an order id that defaults to empty when absent.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AliAppPayBody(
  val orderStr: String,
  val orderId : String = ""
)
