/*
 * Wraps a list of feed boards as a JSON object with one required key, boards.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.mimeza.fromm.data.datasource.network.model.channel.FeedBoardDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedBoardBody (
    val boards: List<FeedBoardDataModel>
)
