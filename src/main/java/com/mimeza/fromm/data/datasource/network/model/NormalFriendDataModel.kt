/*
 * Network model that pairs a StarDataModel with a required startAt, an optional endAt, a dDay
 * number and a chat room id, marked for a Moshi-generated adapter.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class NormalFriendDataModel(
    val star: StarDataModel,
    val startAt: Date,
    val endAt: Date?,
    val dDay: Long,
    val chatRoomId: String
)
