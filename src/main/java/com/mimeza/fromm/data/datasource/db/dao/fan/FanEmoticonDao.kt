/*
 * Room access to downloaded emoticon packs and their items. A pack and its items are stored
 * together through upsertEmoticon, recording a use sets lastUsedAt on one item, and
 * getRecentEmoticonItems observes the most recently used items of chosen packs as a Flow.
 */
package com.mimeza.fromm.data.datasource.db.dao.fan

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity
import com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FanEmoticonDao {

    /**
     * Items come back with the highest displayOrder first.
     */
    @Query("SELECT * FROM emoticon_item WHERE packId = :packId ORDER BY displayOrder DESC")
    suspend fun getEmoticonItems(packId: String): List<EmoticonItemEntity>

    @Query("SELECT EXISTS (SELECT 1 FROM downloaded_emoticon_pack WHERE id = :id)")
    suspend fun isEmoticonDownloaded(id: String): Boolean

    @Upsert
    suspend fun upsertDownloadedEmoticonPack(packEntity: DownloadedEmoticonPackEntity)

    @Upsert
    suspend fun upsertEmoticonItems(itemEntity: List<EmoticonItemEntity>)

    /**
     * Both upserts run in one transaction, pack first, so if either throws neither the pack nor
     * its items stay written.
     */
    @Transaction
    suspend fun upsertEmoticon(
        pack: DownloadedEmoticonPackEntity,
        items: List<EmoticonItemEntity>
    ) {
        upsertDownloadedEmoticonPack(pack)
        upsertEmoticonItems(items)
    }

    @Query(
        """
        UPDATE emoticon_item 
        SET lastUsedAt = :lastUsedAt
        WHERE id = :itemId
    """
    )
    suspend fun updateEmoticonItemLastUsedAt(itemId: String, lastUsedAt: Long)

    @Query(
        """
        SELECT * FROM emoticon_item
        WHERE packId IN (:packIds)
          AND lastUsedAt IS NOT NULL
        ORDER BY lastUsedAt DESC
        LIMIT :limit
    """
    )
    /**
     * Items never used, with lastUsedAt NULL, are left out; the Flow emits again whenever Room
     * sees the emoticon_item table change.
     */
    fun getRecentEmoticonItems(packIds: List<String>, limit: Int): Flow<List<EmoticonItemEntity>>
}
