/*
 * Room access to the chat_room table, where every update and delete picks rows by hostChatRoomId.
 * Rows are added with insert-or-ignore, so an existing room row keeps its values, and later
 * changes go through the single-purpose UPDATE queries that each set one or two columns.
 */
package com.mimeza.fromm.data.datasource.db.dao.fan

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mimeza.fromm.data.datasource.db.entity.fan.FanChatRoomEntity

@Dao
interface FanChatRoomDao {

    /**
     * True when any row still has lastJoinedAt 0, and also when the table has no rows; false only
     * if rows exist and every one has a nonzero lastJoinedAt.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM chat_room WHERE lastJoinedAt = 0) OR NOT EXISTS(SELECT 1 FROM chat_room)")
    suspend fun hasMissingLastJoinedAt(): Boolean

    @Query(
        """
        UPDATE chat_room 
        SET isTranslationEnabled = :enabled,
            translationLanguageCode = :languageCode
        WHERE hostChatRoomId = :hostChatRoomId
    """
    )
    fun updateTranslationSettings(hostChatRoomId: String, languageCode: String, enabled: Boolean)

    @Query("UPDATE chat_room SET backgroundImagePath = :backgroundImagePath WHERE hostChatRoomId = :hostChatRoomId")
    fun updateBackgroundImagePath(hostChatRoomId: String, backgroundImagePath: String?)

    @Query("UPDATE chat_room SET showOnlyMyMention = :showOnlyMyMention WHERE hostChatRoomId = :hostChatRoomId")
    fun updateShowOnlyMyMention(hostChatRoomId: String, showOnlyMyMention: Boolean)

    /**
     * Returns a list that is empty when no row matches; the query sets no limit, so it holds every
     * row with this id.
     */
    @Query("SELECT * FROM chat_room WHERE hostChatRoomId = :hostChatRoomId")
    fun getChatRoomEntity(hostChatRoomId: String): List<FanChatRoomEntity>

    @Query("UPDATE chat_room SET lastDeletedCheckedAt = :lastDeletedCheckedAt WHERE hostChatRoomId = :hostChatRoomId")
    fun updateLastDeletedCheckedAt(hostChatRoomId: String, lastDeletedCheckedAt: Long)

    /**
     * IGNORE leaves a row with a conflicting key untouched, so calling this for a known room does
     * not reset lastJoinedAt or the translation and background settings.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChatRoomEntity(chatRoomEntity: FanChatRoomEntity)

    @Query("UPDATE chat_room SET lastJoinedAt = :lastJoinedAt WHERE hostChatRoomId = :hostChatRoomId")
    fun updateLastJoinedAt(hostChatRoomId: String, lastJoinedAt: Long)

    @Query("DELETE FROM chat_room WHERE hostChatRoomId = :hostChatRoomId")
    fun deleteChatRoom(hostChatRoomId: String)
}
