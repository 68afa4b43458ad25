/*
 * Room table row that records an emoticon pack by its id alone.
 */
package com.mimeza.fromm.data.datasource.db.entity.common

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("downloaded_emoticon_pack")
data class DownloadedEmoticonPackEntity(
    @PrimaryKey val id: String,
)
