/*
 * Models one chat-room list entry for Moshi code generation; nick, name and pushEnabled default to
 * null, while lastMessage is nullable but has no default.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomsListItem(
    val artistName: String,
    val createdAt: String,
    val id: String,
    val lastMessage: ChatRoomsListLastMessage?,
    val picUrl: String,
    val status: String,
    val unreadCount: Int,
    val updatedAt: String,
    val userId: String,
    val nick: String? = null,
    val name: String? = null,
    val pushEnabled: Boolean? = null,
)
