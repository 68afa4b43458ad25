/*
 * Room row for one chat message, keyed by message id and linked to its room through
 * hostChatRoomId; the nullable fields stay empty when a message lacks that part.
 */
package com.mimeza.fromm.data.datasource.db.entity.arti

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage

/**
 * Both version columns get a SQL default of 1; each embedded group's columns sit flat in this
 * table and read back as null when all are null.
 */
@Entity(tableName = "arti_message")
data class ArtiMessageEntity(
    @PrimaryKey val id: String,
    val hostChatRoomId: String,
    val userId: String,
    val userType: String?,
    val createdAt: Long,
    val type: String?,
    val content: String?,
    val thumbnail: String?,
    val deletedAt: Long?,
    val code: String?,
    val runningTime: Long,
    val existReplyAt: Long?,
    val hasNick: Boolean?,
    @ColumnInfo(defaultValue = "1")
    val supportMessageVersion: Long,
    @ColumnInfo(defaultValue = "1")
    val supportMessageVersionWhenSaved: Long,
    @Embedded val embeddedMentionedMessage: EmbeddedMentionedMessage?,
    @Embedded val embeddedEmoticonItem: EmbeddedEmoticonItem?
)
