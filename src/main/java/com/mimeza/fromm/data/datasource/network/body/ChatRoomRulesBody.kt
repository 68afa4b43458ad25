/*
 * Holds a chat room's sending limits, banned words and input-box flag; only chatMaxLength is
 * required and non-null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ChatRoomRulesBody(
    val chatCountInterval: Long?,
    val chatMaxLength: Long,
    val forbiddenWords: List<String>?,
    val maxSendChatCount: Long?,
    val today: Date?,
    val showChatInputBox: Boolean? = null,
)
