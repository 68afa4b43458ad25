/*
 * Request body for updating a push token, with four required strings; Moshi serializes it through
 * UpdatePushTokenRequestJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePushTokenRequest(
    val token: String,
    val from: String,
    val deviceId: String,
    val vendor: String
)
