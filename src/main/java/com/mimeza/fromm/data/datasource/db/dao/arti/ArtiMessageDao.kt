/*
 * Saves and pages arti_message rows for one hostChatRoomId at a time, ordered by createdAt. The
 * paging queries come in strict and inclusive pairs for both directions. Newer-than queries sort
 * ascending and older-than queries sort descending, so each returns the rows closest to the anchor
 * time first. Media queries filter by type and hide rows marked deleted. Plain message queries
 * also return deleted rows and can be narrowed to replied messages.
 */
package com.mimeza.fromm.data.datasource.db.dao.arti

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity

@Dao
interface ArtiMessageDao {

    /**
     * An existing row with the same primary key is replaced whole, so every column takes the
     * incoming entity's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<ArtiMessageEntity>)

    /**
     * Matches rows by primary key; entities with no stored row are skipped rather than inserted.
     */
    @Update
    suspend fun updateMessages(messages: List<ArtiMessageEntity>)

    /**
     * Touches only the two mention-translation columns and leaves the rest of the message as
     * stored.
     */
    @Query("UPDATE arti_message SET mentionedTranslationCode = :languageCode, mentionedTranslatedMessage = :mentionedTranslatedText WHERE id = :messageId ")
    suspend fun updateTranslatedMentionMessage(
        messageId: String,
        languageCode: String,
        mentionedTranslatedText: String,
    )

    /**
     * A deletedAt of 0 counts as not deleted, the same as null. Example: with after 1000, limit 2
     * and rows at 900, 1000, 1100, 1200 and 1300, this returns 1100 and then 1200.
     */
    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND (deletedAt IS NULL OR deletedAt = 0) AND createdAt > :after AND type IN (:types) ORDER BY createdAt ASC LIMIT :limit ")
    suspend fun getMediaMessagesGreaterThan(
        hostChatRoomId: String,
        after: Long,
        limit: Int,
        types: List<String>
    ): List<ArtiMessageEntity>

    /**
     * Descending order makes LIMIT keep the newest rows before the anchor, and the list comes back
     * newest first.
     */
    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND (deletedAt IS NULL OR deletedAt = 0) AND createdAt < :before AND type IN (:types) ORDER BY createdAt DESC LIMIT :limit ")
    suspend fun getMediaMessagesLessThan(
        hostChatRoomId: String,
        before: Long,
        limit: Int,
        types: List<String>
    ): List<ArtiMessageEntity>

    /**
     * Inclusive twin of getMediaMessagesGreaterThan: a row created exactly at after is also
     * returned.
     */
    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND (deletedAt IS NULL OR deletedAt = 0) AND createdAt >= :after AND type IN (:types) ORDER BY createdAt ASC LIMIT :limit ")
    suspend fun getMediaMessagesGreaterThanAndEqualTo(
        hostChatRoomId: String,
        after: Long,
        limit: Int,
        types: List<String>
    ): List<ArtiMessageEntity>

    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND (deletedAt IS NULL OR deletedAt = 0) AND createdAt <= :before AND type IN (:types) ORDER BY createdAt DESC LIMIT :limit ")
    suspend fun getMediaMessagesLessThanAndEqualTo(
        hostChatRoomId: String,
        before: Long,
        limit: Int,
        types: List<String>
    ): List<ArtiMessageEntity>

    /**
     * Room binds filterReply as 0 or 1. False returns all rows, and true returns only rows whose
     * existReplyAt is above 0. Deleted rows are not filtered out here.
     */
    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND createdAt > :after AND (:filterReply = 0 OR existReplyAt > 0)ORDER BY createdAt ASC LIMIT :limit ")
    suspend fun getMessagesGreaterThan(
        hostChatRoomId: String,
        after: Long,
        limit: Int,
        filterReply: Boolean
    ): List<ArtiMessageEntity>

    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND createdAt >= :after AND (:filterReply = 0 OR existReplyAt > 0) ORDER BY createdAt ASC LIMIT :limit ")
    suspend fun getMessagesGreaterThanAndEqualTo(
        hostChatRoomId: String,
        after: Long,
        limit: Int,
        filterReply: Boolean
    ): List<ArtiMessageEntity>


    /**
     * Newest first, like the media version; with filterReply false this is the plain backward
     * page.
     */
    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND createdAt < :before AND (:filterReply = 0 OR existReplyAt > 0) ORDER BY createdAt DESC LIMIT :limit ")
    suspend fun getMessagesLessThan(
        hostChatRoomId: String,
        before: Long,
        limit: Int,
        filterReply: Boolean
    ): List<ArtiMessageEntity>

    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND createdAt <= :before AND (:filterReply = 0 OR existReplyAt > 0) ORDER BY createdAt DESC LIMIT :limit ")
    suspend fun getMessagesLessThanAndEqualTo(
        hostChatRoomId: String,
        before: Long,
        limit: Int,
        filterReply: Boolean
    ): List<ArtiMessageEntity>

    //  새 메시지를 최신 순으로 [limit] 개 가져옴
    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId ORDER BY createdAt DESC LIMIT :limit ")
    suspend fun getLimitedMessagesDesc(
        hostChatRoomId: String,
        limit: Int,
    ): List<ArtiMessageEntity>

    //  오래된 메시지를 오래된 순으로 [limit] 개 가져옴
    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId ORDER BY createdAt ASC LIMIT :limit ")
    suspend fun getLimitedMessagesAsc(
        hostChatRoomId: String,
        limit: Int,
    ): List<ArtiMessageEntity>

    // 두 날짜 사이의 메시지를 오래된 순으로 [limit] 개 가져옴
    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND createdAt > :after AND createdAt < :before ORDER BY createdAt ASC LIMIT :limit")
    suspend fun getLimitedMessagesBetweenAsc(
        hostChatRoomId: String,
        before: Long,
        after: Long,
        limit: Int
    ): List<ArtiMessageEntity>

    // 두 날짜 사이의 메시지를 최신 순으로 [limit] 개 가져옴
    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND createdAt > :after AND createdAt < :before ORDER BY createdAt DESC LIMIT :limit")
    suspend fun getLimitedMessagesBetweenDesc(
        hostChatRoomId: String,
        before: Long,
        after: Long,
        limit: Int
    ): List<ArtiMessageEntity>

    //  두 날짜 사이의 메시지 전체 가져옴
    @Query("SELECT * FROM arti_message WHERE hostChatRoomId = :hostChatRoomId AND createdAt > :after AND createdAt < :before ORDER BY createdAt ASC")
    suspend fun getMessagesBetween(
        hostChatRoomId: String,
        before: Long,
        after: Long
    ): List<ArtiMessageEntity>

    /**
     * Both the room and the id must match. Passing null for deletedAt clears the mark, which makes
     * the row visible to the media queries again.
     */
    @Query("UPDATE arti_message SET deletedAt = :deletedAt WHERE hostChatRoomId = :hostChatRoomId AND id = :messageId")
    suspend fun updateDeletedMessage(
        deletedAt: Long?,
        hostChatRoomId: String,
        messageId: String
    )
}
