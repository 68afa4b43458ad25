/*
 * Carries the four required strings of a CloudFront signed cookie response, read from JSON by
 * Moshi.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloudFrontSignedCookieBody(
    val domain: String,
    val policy: String,
    val publicKey: String,
    val signature: String,
)
