/*
 * Holds the chat room detail response as parsed by Moshi. The trailing nullable fields default to
 * null, so responses that leave them out still parse.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ChatNoticeDataModel

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's JSON adapter at compile time instead of reading it by
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class ChatRoomDetailNewBody(
    val artistName: String,
    val createdAt: String,
    val id: String,
    val lastMessage: ChatRoomsListLastMessage?,
    val mqttTopic: String,
    val picUrl: String,
    val status: String,
    val unreadCount: Int,
    val updatedAt: String,
    val userId: String,
    val chatRoomRules: ChatRoomRulesBody? = null,
    val nick: String? = null,
    val name: String? = null,
    val pushEnabled: Boolean? = null,
    /** The notice the room shows the fan ("subscription" or "promotion"), if any. */
    val notice: ChatNoticeDataModel? = null,
)
