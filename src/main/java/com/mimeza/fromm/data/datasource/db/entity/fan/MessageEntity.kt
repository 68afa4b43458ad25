/*
 * Room table row caching one chat message, keyed by message id and tied to a room only through
 * hostChatRoomId, since no foreign key is declared. The mentioned-message and emoticon classes are
 * flattened into extra columns of this same table.
 */
package com.mimeza.fromm.data.datasource.db.entity.fan

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage

/**
 * The SQL defaults on hidden and both version columns exist only in the schema, so Kotlin callers
 * must still pass every field. Each embedded object reads back as null when all its columns are
 * null.
 */
@Entity(tableName = "message")
data class MessageEntity(
    @PrimaryKey
    val id: String,
    val hostChatRoomId: String,

    val userId: String,
    val userType: String?,

    val createdAt: Long,

    val type: String?,
    val content: String?,
    val thumbnail: String?,
    val deletedAt: Long?,
    val starChatId: String?,
    val code: String?,

    val runningTime: Long,

    val translationCode: String,
    val translatedMessage: String,

    val hasNick: Boolean?,
    val isBestFriend: Boolean?,

    @ColumnInfo(defaultValue = "0")
    val hidden: Boolean,

    @ColumnInfo(defaultValue = "1")
    val supportMessageVersion: Long,

    @ColumnInfo(defaultValue = "1")
    val supportMessageVersionWhenSaved: Long,

    @Embedded
    val embeddedMentionedMessage: EmbeddedMentionedMessage?,

    @Embedded
    val embeddedEmoticonItem: EmbeddedEmoticonItem?
)
