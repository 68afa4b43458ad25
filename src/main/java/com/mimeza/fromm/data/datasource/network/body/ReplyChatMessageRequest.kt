/*
 * Moshi reply request naming a chat room and its content, plus an optional emoticon item id.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyChatMessageRequest(
    val code: String,
    val chatRoomId: String,
    val content: String,
    val emoticonItemId: String?
)
