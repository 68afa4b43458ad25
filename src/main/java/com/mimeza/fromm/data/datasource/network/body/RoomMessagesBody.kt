/*
 * Holds a room's message list, its room id and a hasMore flag, all required.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomMessagesBody(
    val hasMore: Boolean,
    val messages: List<RoomMessageModel>,
    val roomId: String
)
