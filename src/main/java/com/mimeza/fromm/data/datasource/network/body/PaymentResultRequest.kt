/*
 * Request body for reporting a payment result; code and message default to empty strings when
 * omitted.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResultRequest(
    val orderId: String,
    val pg: String,
    val status: String,
    val code: String = "",
    val message: String = "",
)
