/*
 * Stores downloaded emoticon packs and their items, and tracks item use. Packs and items are
 * written together through upsertEmoticon and read back by pack id. Stamping lastUsedAt on an item
 * makes it eligible for the recent-items Flow.
 */
package com.mimeza.fromm.data.datasource.db.dao.arti

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity
import com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ArtiEmoticonDao {
    @Upsert
    suspend fun upsertEmoticonItems(itemEntity: List<EmoticonItemEntity>)

    @Upsert
    suspend fun upsertDownloadedEmoticonPack(packEntity: DownloadedEmoticonPackEntity)

    /**
     * Room runs both upserts in one transaction, so a failure while saving the items also leaves
     * the pack unsaved.
     */
    @Transaction
    suspend fun upsertEmoticon(
        pack: DownloadedEmoticonPackEntity, items: List<EmoticonItemEntity>
    ) {
        upsertDownloadedEmoticonPack(pack)
        upsertEmoticonItems(items)
    }

    @Query("SELECT EXISTS (SELECT 1 FROM downloaded_emoticon_pack WHERE id = :id)")
    suspend fun isEmoticonDownloaded(id: String): Boolean

    /**
     * Highest displayOrder comes first.
     */
    @Query("SELECT * FROM emoticon_item WHERE packId = :packId ORDER BY displayOrder DESC")
    suspend fun getEmoticonItems(packId : String) : List<EmoticonItemEntity>

    @Query("UPDATE emoticon_item SET lastUsedAt = :lastUsedAt WHERE id = :itemId")
    suspend fun updateEmoticonItemLastUsedAt(itemId: String, lastUsedAt: Long)

    /**
     * Items never used have a null lastUsedAt and are left out. The Flow emits again whenever
     * emoticon_item changes, so each updateEmoticonItemLastUsedAt call refreshes it.
     */
    @Query(
        """
        SELECT * FROM emoticon_item
        WHERE packId IN (:packIds)
          AND lastUsedAt IS NOT NULL
        ORDER BY lastUsedAt DESC
        LIMIT :limit
    """
    )
    fun getRecentEmoticonItems(
        packIds: List<String>,
        limit: Int
    ): Flow<List<EmoticonItemEntity>>

}
