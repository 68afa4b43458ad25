/*
 * Snapshot of a mentioned message, stored inline in a Room row. Its columns carry a "mentioned"
 * prefix, which keeps them apart from the host message's own columns.
 */
package com.mimeza.fromm.data.datasource.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * Every field is nullable, so rows without a mention leave these columns null. The nested emoticon
 * gets a further "mentioned_" prefix, giving columns such as "mentioned_emoticonItemId".
 */
data class EmbeddedMentionedMessage(
    @ColumnInfo("mentionedMessageId") val messageId: String?,
    @ColumnInfo("mentionedUserId") val userId: String?,
    @ColumnInfo("mentionedContent") val content: String?,
    @ColumnInfo("mentionedTranslationCode") val translationCode: String?,
    @ColumnInfo("mentionedTranslatedMessage") val translatedMessage: String?,
    @ColumnInfo("mentionedDeletedAt") val deletedAt: Long?,
    @ColumnInfo("mentionedReportedAt") val reportedAt: Long?,
    @Embedded("mentioned_") val embeddedEmoticonItem: EmbeddedEmoticonItem?,
)
