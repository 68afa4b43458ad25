/*
 * Room table holding one row per chat room, keyed by host room id, with join and deletion-check
 * times and per-room translation settings.
 */
package com.mimeza.fromm.data.datasource.db.entity.arti

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_room")
data class ArtiChatRoomEntity(
    @PrimaryKey
    val hostChatRoomId: String,
    val lastJoinedAt: Long,
    val lastDeletedCheckedAt: Long,
    val isTranslationEnabled: Boolean = false,
    val translationLanguageCode: String = "ko"
)
