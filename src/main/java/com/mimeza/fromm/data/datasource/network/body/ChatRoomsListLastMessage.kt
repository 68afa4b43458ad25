/*
 * Holds the three required text fields of a chat room's latest message.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomsListLastMessage(
    val content: String,
    val createdAt: String,
    val type: String,
)
