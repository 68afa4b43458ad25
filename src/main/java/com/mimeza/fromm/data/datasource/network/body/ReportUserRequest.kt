/*
 * Holds the channel, user, message and sendAt time of a user report; Moshi builds its JSON
 * adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportUserRequest(
    val channelId: String,
    val userId: String,
    val message: String,
    val sendAt: Long
)
