/*
 * Wraps one LiveRoomDataModel under liveRoom, without a JsonClass annotation.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.LiveRoomDataModel

data class LiveRoomBody(
    val liveRoom: LiveRoomDataModel
)
