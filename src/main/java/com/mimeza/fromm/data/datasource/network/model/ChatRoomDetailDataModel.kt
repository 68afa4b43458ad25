/*
 * Extends ChatRoomDataModel's field set with an optional sending-rules object and an optional
 * notice. It does not inherit from that class.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ChatRoomDetailDataModel(
    val id: String,
    val hostChatRoomId: String,
    val host: HostDataModel,
    val chatRoomName: String?,
    val nick: String?,
    val pushEnabled: Boolean,
    val currentStartAt: Date?,
    val sendChatRules: SendChatRulesDataModel?,
    val notice: ChatNoticeDataModel?,
) {
}
