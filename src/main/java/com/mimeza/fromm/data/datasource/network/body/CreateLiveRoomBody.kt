/*
 * Wraps one non-null liveRoom. The annotation makes Moshi resolve CreateLiveRoomBodyJsonAdapter
 * for this type.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.LiveRoomDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateLiveRoomBody(
    val liveRoom: LiveRoomDataModel,
)
