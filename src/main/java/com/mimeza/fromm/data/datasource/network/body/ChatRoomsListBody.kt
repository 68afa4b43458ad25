/*
 * Carries a non-null list of ChatRoomsListItem values and an Int total.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomsListBody(
    val list: List<ChatRoomsListItem>,
    val total: Int
)
