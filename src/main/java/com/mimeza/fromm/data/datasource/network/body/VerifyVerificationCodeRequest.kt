/*
 * Email and code pair that Moshi writes as a JSON object.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyVerificationCodeRequest(
    val email: String,
    val code: String
)
