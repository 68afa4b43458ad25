/*
 * Holds the chatRooms list from a network body; the list is non-nullable.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ChatRoomDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomsBody(
    val chatRooms: List<ChatRoomDataModel>
)
