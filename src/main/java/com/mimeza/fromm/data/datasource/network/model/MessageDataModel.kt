/*
 * Describes a chat message as read from network JSON through Moshi-generated adapters, including
 * an optional quoted message nested inside it. The Date fields need a Date adapter registered on
 * the Moshi instance.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With Moshi codegen, a non-null field that is missing or null in the JSON makes parsing fail,
 * while nullable ones simply become null.
 */
@JsonClass(generateAdapter = true)
data class MessageDataModel(
    val messageId: String,
    val hostChatRoomId: String,
    val content: String,
    val thumbnail: String?,
    val code: String?,
    val runningTime: Long?,
    val hasNick: Boolean?,
    val existReplyAt: Date?,
    val starChatId: String?,
    val userId: String,
    val userType: String,
    val fanNick: String?,
    val type: String,
    val blocked: Boolean?,
    val createdAt: Date,
    val updatedAt: Date,
    val deletedAt: Date?,
    val reportedAt: Date?,
    val isBestFriend: Boolean?,
    val mentionedMessage: MentionedMessageDataModel?,
    val version: Long?,
    @Json(name = "emoticon")
    val emoticonItem: EmoticonItemDataModel?
) {
    /**
     * A trimmed copy of the quoted message: its id, author, text, deletion and report times, and
     * its emoticon, also read from the JSON key "emoticon".
     */
    @JsonClass(generateAdapter = true)
    data class MentionedMessageDataModel(
        val messageId: String,
        val userId: String,
        val content: String,
        val deletedAt: Date?,
        val reportedAt: Date?,
        @Json(name = "emoticon")
        val emoticonItem: EmoticonItemDataModel?
    )
}
