/*
 * Sign-up request body with eight required fields, marked for Moshi to serialize through a
 * generated adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpRequest(
    val username: String,
    val password: String,
    val deviceId: String,
    val verifiedKey: String,
    val isMarketingAgree: Boolean,
    val from: String,
    val languageCode: String,
    val userInfoVersion: String,
)
