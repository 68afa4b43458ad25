/*
 * A feed board, identified by a numeric id and carrying a name.
 */
package com.mimeza.fromm.data.datasource.network.model.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedBoardDataModel(
    val id: Long,
    val name: String,
)
