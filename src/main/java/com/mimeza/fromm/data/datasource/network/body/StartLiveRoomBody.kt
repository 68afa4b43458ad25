/*
 * Body holding a single required LiveRoomDataModel under the key liveRoom; Moshi generates its
 * JSON adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.LiveRoomDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartLiveRoomBody(val liveRoom: LiveRoomDataModel)
