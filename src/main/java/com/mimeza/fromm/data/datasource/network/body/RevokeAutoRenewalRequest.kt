/*
 * Request body naming the star whose auto-renewal to revoke; starId is required.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevokeAutoRenewalRequest(
    val starId: String,
)
