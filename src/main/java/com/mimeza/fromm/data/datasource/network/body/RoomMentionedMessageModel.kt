/*
 * Moshi JSON model of a room message with an optional emoticon; every field may be null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomMentionedMessageModel(
    val content: String?,
    val emoticon: RoomMessageEmoticonModel?,
    val messageId: String?,
    val type: String?,
    val userId: String?
)
