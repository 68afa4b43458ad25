/*
 * Request body for changing a fan feed post: text, media ids to delete, optional board.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FanUpdateFeedPostRequest(
    val content: String,
    val deletedMediaIds: List<Long>,
    val boardId: Long?
)
