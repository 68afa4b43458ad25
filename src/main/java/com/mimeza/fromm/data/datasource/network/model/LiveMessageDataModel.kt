/*
 * Holds one live chat message received from the network; the JSON key "message" fills the content
 * property.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LiveMessageDataModel(
    val messageId: Long,
    @Json(name = "message")
    val content: String,
    val nickname: String,
    val userId: String,
    val createdAt: Date,
)
