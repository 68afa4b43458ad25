/*
 * Sign-in request body, serialized to and from JSON through SignInRequestJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInRequest(
    val username: String,
    val password: String,
    val deviceId: String,
    val from: String,
    val allowUpdateDeviceId: Boolean,
)
