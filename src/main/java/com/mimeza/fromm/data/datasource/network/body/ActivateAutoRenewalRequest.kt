/*
 * Request body naming the star whose auto-renewal is activated.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateAutoRenewalRequest(
    val starId: String
)
