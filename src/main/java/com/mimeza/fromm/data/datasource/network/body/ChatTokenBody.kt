/*
 * JSON body that pairs a token string with a topic string.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTokenBody(
    val token: String,
    val topic: String,
)
