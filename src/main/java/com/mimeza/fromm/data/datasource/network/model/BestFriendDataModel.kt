/*
 * Record decoded by BestFriendDataModelJsonAdapter, where all seven fields, including both Date
 * bounds, are required and non-null.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BestFriendDataModel(
    val star: StarDataModel,
    val startAt: Date,
    val endAt: Date,
    val dDay: Long,
    val ticketMonth: Long,
    val isAutoRenewal: Boolean,
    val chatRoomId: String,
)
