/*
 * Room row for one emoticon, keyed by its id and linked to a pack through packId.
 */
package com.mimeza.fromm.data.datasource.db.entity.common

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stores file names rather than URLs, plus sort position and an optional last-used time.
 */
@Entity("emoticon_item")
data class EmoticonItemEntity(
    @PrimaryKey val id: String,
    val packId: String,
    val isAnimated: Boolean,
    val displayOrder: Int,
    val imageFileName: String,
    val thumbnailFileName: String?,
    val lastUsedAt: Long?,
)
