/*
 * Reads and updates chat_room rows by hostChatRoomId: one insert that keeps any existing row,
 * three column updates, and a check for rooms with no recorded join time.
 */
package com.mimeza.fromm.data.datasource.db.dao.arti

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiChatRoomEntity

@Dao
interface ArtiChatRoomDao {

    /**
     * Returns a list, which is empty when no row matches, so callers must not assume exactly one
     * room.
     */
    @Query("SELECT * FROM chat_room WHERE hostChatRoomId = :hostChatRoomId")
    fun getChatRoomEntity(hostChatRoomId: String): List<ArtiChatRoomEntity>

    /**
     * A conflicting insert is dropped and the stored row stays unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChatRoomEntity(chatRoomEntity: ArtiChatRoomEntity)

    @Query("UPDATE chat_room SET lastJoinedAt = :lastJoinedAt WHERE hostChatRoomId = :hostChatRoomId")
    fun updateLastJoinedAt(hostChatRoomId: String, lastJoinedAt: Long)

    @Query("UPDATE chat_room SET lastDeletedCheckedAt = :lastDeletedCheckedAt WHERE hostChatRoomId = :hostChatRoomId")
    fun updateLastDeletedCheckedAt(hostChatRoomId: String, lastDeletedCheckedAt: Long)

    @Query("UPDATE chat_room SET isTranslationEnabled = :enabled, translationLanguageCode = :languageCode WHERE hostChatRoomId = :hostChatRoomId")
    fun updateTranslationSettings(hostChatRoomId: String, languageCode: String, enabled: Boolean)

    /**
     * True if any row has lastJoinedAt of 0 or the table is empty: zero rooms gives true, and
     * three rooms all with nonzero times gives false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM chat_room WHERE lastJoinedAt = 0) OR NOT EXISTS(SELECT 1 FROM chat_room)")
    suspend fun hasMissingLastJoinedAt(): Boolean
}
