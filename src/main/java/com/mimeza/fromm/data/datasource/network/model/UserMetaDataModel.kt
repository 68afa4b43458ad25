/*
 * Describes a user's record: id, hosted chat room id and optional last-join time.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserMetaDataModel(
    val lastJoinedAt: Date?,
    val userId: String,
    val hostChatRoomId: String
)
