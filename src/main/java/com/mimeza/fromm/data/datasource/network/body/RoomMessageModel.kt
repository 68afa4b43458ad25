/*
 * Carries one chat-room message, with nested emoticon and mentioned-message models. messageId is
 * the only non-nullable property. fanNick has a default, so Kotlin callers may omit it and get
 * null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomMessageModel(
    val artiId: String?,
    val code: String?,
    val content: String?,
    val createdAt: String?,
    val emoticon: RoomMessageEmoticonModel?,
    val hasNick: Boolean?,
    val mentionedMessage: RoomMentionedMessageModel?,
    val messageId: String,
    val roomId: String?,
    val runningTime: Int?,
    val thumbnail: String?,
    val type: String?,
    val updatedAt: String?,
    val userId: String?,
    val userType: String?,
    /** A fan's nickname, on a fan's message. */
    val fanNick: String? = null,
)
