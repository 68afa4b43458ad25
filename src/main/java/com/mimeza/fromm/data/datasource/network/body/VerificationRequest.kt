/*
 * Holds four non-null fields that the generated Moshi adapter writes and reads under the same JSON
 * keys.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationRequest(
    val productId: String,
    val purchaseToken: String,
    val to: String,
    val force: Boolean
)
