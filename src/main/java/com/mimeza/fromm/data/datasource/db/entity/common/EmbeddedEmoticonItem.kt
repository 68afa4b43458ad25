/*
 * Emoticon fields that are stored inline in other Room rows. Each column name starts with
 * "emoticon", so these columns sit beside the host row's own columns.
 */
package com.mimeza.fromm.data.datasource.db.entity.common

import androidx.room.ColumnInfo

data class EmbeddedEmoticonItem(
    @ColumnInfo("emoticonItemId") val id: String,
    @ColumnInfo("emoticonPackId") val packId: String,
    @ColumnInfo("emoticonIsAnimated") val isAnimated: Boolean,
    @ColumnInfo("emoticonImageUrl") val imageUrl: String,
    @ColumnInfo("emoticonThumbnailUrl") val thumbnailUrl: String?,
)
