/*
 * Request body for sending a chat message; type, code and chatRoomId are required, while the other
 * six fields may be null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendChatMessageRequest(
    val type: String,
    val code: String,
    val chatRoomId: String,
    val content: String?,
    val hasNick: Boolean?,
    val runningTime: Long?,
    val thumbnail: String?,
    val mentionedMessageId: String?,
    val emoticonItemId: String?,
)
