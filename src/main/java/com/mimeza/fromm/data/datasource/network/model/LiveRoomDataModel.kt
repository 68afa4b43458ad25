/*
 * Describes a live room from the network; startedAt and broadcast may be null, and every other
 * field is required.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveRoomDataModel(
    val id: String,
    val title: String,
    val targets: List<String>,
    val createdAt: Long,
    val startedAt: Long?,
    val user: LiveUserDataModel,
    val host: LiveHostDataModel,
    val broadcast: LiveBroadcastDataModel?,
)
