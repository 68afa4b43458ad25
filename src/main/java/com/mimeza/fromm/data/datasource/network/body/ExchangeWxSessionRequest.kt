/*
 * Request body with one required code string, handled by ExchangeWxSessionRequestJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeWxSessionRequest(
    val code: String,
)
