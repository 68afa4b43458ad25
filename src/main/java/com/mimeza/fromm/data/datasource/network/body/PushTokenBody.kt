/*
 * Request body pairing a push token with a topic. Both are required and written as JSON "token"
 * and "topic".
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushTokenBody(
    val token: String,
    val topic: String
)
