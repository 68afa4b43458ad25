/*
 * Room table row holding one fan's local settings for a chat room, keyed by the host room id,
 * which translation, mention-filter and background options read from.
 */
package com.mimeza.fromm.data.datasource.db.entity.fan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Kotlin defaults only apply when building rows in code; the two ColumnInfo defaults go into the
 * SQL schema itself.
 */
@Entity(tableName = "chat_room")
data class FanChatRoomEntity(
    @PrimaryKey
    val hostChatRoomId: String,

    val lastJoinedAt: Long,
    val lastDeletedCheckedAt: Long,
    val isTranslationEnabled: Boolean = false,
    val translationLanguageCode: String = "ko",
    @ColumnInfo(defaultValue = "false")
    val showOnlyMyMention: Boolean = false,
    @ColumnInfo(defaultValue = "null")
    val backgroundImagePath: String? = null,
)
