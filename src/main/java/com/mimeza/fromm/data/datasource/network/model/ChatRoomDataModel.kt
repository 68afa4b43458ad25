/*
 * Chat room network record: id, host chat room id, host and push flag are required, while name,
 * nick and start date may be null.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ChatRoomDataModel(
    val id: String,
    val hostChatRoomId: String,
    val host: HostDataModel,
    val chatRoomName: String?,
    val nick: String?,
    val pushEnabled: Boolean,
    val currentStartAt: Date?,
) {
}
