/*
 * Request body for a password reset, serialized by Moshi with all three fields non-null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    val email: String,
    val password: String,
    val verifiedKey: String
)
