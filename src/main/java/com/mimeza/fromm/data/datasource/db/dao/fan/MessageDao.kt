/*
 * Room queries over the message table, most of them limited to one hostChatRoomId. Reads page
 * through a room by createdAt: LessThan queries walk backward newest first, GreaterThan queries
 * walk forward oldest first, and each comes in a strict and an inclusive form so a caller can
 * include or exclude the anchor message. Media, search and translation queries also skip deleted
 * and hidden rows, while the update queries mark messages hidden, deleted or translated in place.
 */
package com.mimeza.fromm.data.datasource.db.dao.fan

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity

@Dao
interface MessageDao {

    /**
     * IGNORE keeps a stored row whose key conflicts, so saved messages are not overwritten;
     * insertOrReplaceMessages overwrites them instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnoreMessages(messages: List<MessageEntity>)

    /**
     * Rows are matched by primary key; a message with no stored row changes nothing.
     */
    @Update
    suspend fun updateMessages(messages: List<MessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceMessages(messages: List<MessageEntity>)

    /**
     * Newest limit messages of the room, newest first; getLimitedMessagesAsc returns the oldest
     * limit, oldest first.
     */
    @Query("SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId ORDER BY createdAt DESC LIMIT :limit ")
    suspend fun getLimitedMessagesDesc(hostChatRoomId: String, limit: Int): List<MessageEntity>

    @Query("SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId ORDER BY createdAt ASC LIMIT :limit ")
    suspend fun getLimitedMessagesAsc(hostChatRoomId: String, limit: Int): List<MessageEntity>

    /**
     * Room binds filterHidden as 0 or 1, so false makes the hidden clause always true and true
     * keeps only rows with hidden 0. Example: before 1000, limit 20 gives up to 20 messages
     * created before 1000, newest first.
     */
    @Query("SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND createdAt < :before AND (:filterHidden = 0 OR hidden = 0) ORDER BY createdAt DESC LIMIT :limit ")
    suspend fun getMessagesLessThan(
        hostChatRoomId: String,
        before: Long,
        limit: Int,
        filterHidden: Boolean
    ): List<MessageEntity>

    /**
     * Same as getMessagesLessThan but also returns a message whose createdAt equals before.
     */
    @Query("SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND createdAt <= :before AND (:filterHidden = 0 OR hidden = 0) ORDER BY createdAt DESC LIMIT :limit ")
    suspend fun getMessagesLessThanAndEqualTo(
        hostChatRoomId: String,
        before: Long,
        limit: Int,
        filterHidden: Boolean
    ): List<MessageEntity>

    /**
     * Forward paging, oldest first; unlike the backward queries, hidden rows are not filtered.
     */
    @Query("SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND createdAt > :after ORDER BY createdAt ASC LIMIT :limit ")
    suspend fun getMessagesGreaterThan(
        hostChatRoomId: String,
        after: Long,
        limit: Int
    ): List<MessageEntity>

    @Query("SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND createdAt >= :after ORDER BY createdAt ASC LIMIT :limit ")
    suspend fun getMessagesGreaterThanAndEqualTo(
        hostChatRoomId: String,
        after: Long,
        limit: Int
    ): List<MessageEntity>

    /**
     * Backward media paging: type must be in types, and rows with a nonzero deletedAt or hidden 1
     * are dropped.
     */
    @Query("SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND type IN (:types) AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt < :before ORDER BY createdAt DESC LIMIT :limit ")
    suspend fun getMediaMessagesLessThan(
        hostChatRoomId: String,
        before: Long,
        limit: Int,
        types: List<String>
    ): List<MessageEntity>

    @Query("SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND type IN (:types) AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt <= :before ORDER BY createdAt DESC LIMIT :limit ")
    suspend fun getMediaMessagesLessThanAndEqualTo(
        hostChatRoomId: String,
        before: Long,
        limit: Int,
        types: List<String>
    ): List<MessageEntity>

    /**
     * Forward counterpart of the media query above, with the same filters, oldest first.
     */
    @Query("SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND type IN (:types) AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt > :after ORDER BY createdAt ASC LIMIT :limit ")
    suspend fun getMediaMessagesGreaterThan(
        hostChatRoomId: String,
        after: Long,
        limit: Int,
        types: List<String>
    ): List<MessageEntity>

    @Query("SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND type IN (:types) AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt >= :after ORDER BY createdAt ASC LIMIT :limit ")
    suspend fun getMediaMessagesGreaterThanAndEqualTo(
        hostChatRoomId: String,
        after: Long,
        limit: Int,
        types: List<String>
    ): List<MessageEntity>

    @Query(
        """
        UPDATE message 
        SET translationCode = :languageCode, 
            translatedMessage = :translatedText 
        WHERE id = :messageId
    """
    )
    /**
     * Only id picks the row, so this update is not limited to one room.
     */
    fun updateTranslatedChatMessage(messageId: String, languageCode: String, translatedText: String)

    /**
     * The same languageCode is written to both translationCode and mentionedTranslationCode.
     */
    @Query(
        """
        UPDATE message 
        SET translationCode = :languageCode, 
            translatedMessage = :translatedText,
            mentionedTranslatedMessage = :mentionedTranslatedText,
            mentionedTranslationCode = :languageCode
        WHERE id = :messageId
    """
    )
    fun updateTranslatedMentionMessage(
        messageId: String,
        languageCode: String,
        translatedText: String,
        mentionedTranslatedText: String,
    )

    @Query(
        """
        UPDATE message 
        SET hidden = 1
        WHERE id = :messageId AND hostChatRoomId = :hostChatRoomId
    """
    )
    /**
     * Sets hidden only if the id belongs to the given room; the row then drops out of media,
     * search and translation queries, and out of backward paging when filterHidden is true.
     */
    fun updateMessageHidden(hostChatRoomId: String, messageId: String)

    /**
     * Finds the first matching text message created after after, for stepping forward through
     * search hits. A row matches if content contains query, or translatedMessage contains it in
     * targetTranslatedCode (checked only when that code is not empty), or, when includeNick is
     * true, if hasNick is 1 or a star or star_welcome message contains '@@@', whatever query is.
     */
    @Query(
        """
        SELECT * FROM message
        WHERE hostChatRoomId = :hostChatRoomId AND type = 'text' AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt > :after AND
        ((:targetTranslatedCode != '' AND translationCode = :targetTranslatedCode AND translatedMessage LIKE '%' || :query || '%') OR
        (content LIKE '%' || :query || '%') OR
        (hasNick = 1 AND :includeNick = 1) OR
        (content LIKE '%@@@%' AND :includeNick = 1 AND (userType == "star" OR userType == "star_welcome")))
        ORDER BY createdAt ASC LIMIT 1
        """
    )
    suspend fun getMatchedAfterMessage(
        hostChatRoomId: String,
        targetTranslatedCode: String,
        query: String,
        includeNick: Boolean,
        after: Long
    ): MessageEntity?

    @Query(
        """
        SELECT * FROM message
        WHERE hostChatRoomId = :hostChatRoomId AND type = 'text' AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt < :before AND
        ((:targetTranslatedCode != '' AND translationCode = :targetTranslatedCode AND translatedMessage LIKE '%' || :query || '%') OR
        (content LIKE '%' || :query || '%') OR
        (hasNick = 1 AND :includeNick = 1) OR
        (content LIKE '%@@@%' AND :includeNick = 1 AND (userType == "star" OR userType == "star_welcome")))
        ORDER BY createdAt DESC LIMIT 1
        """
    )
    /**
     * Same match rules as getMatchedAfterMessage, but it looks at createdAt below before and takes
     * the newest hit, stepping backward.
     */
    suspend fun getMatchedBeforeMessage(
        hostChatRoomId: String,
        targetTranslatedCode: String,
        query: String,
        includeNick: Boolean,
        before: Long
    ): MessageEntity?

    @Query(
        """
        UPDATE message SET deletedAt = :deletedAt, content = '', thumbnail = '' WHERE hostChatRoomId = :hostChatRoomId AND id = :messageId
        """
    )
    /**
     * Empties content and thumbnail as it sets deletedAt; if deletedAt is null, the media, search
     * and translation queries still count the row as not deleted.
     */
    suspend fun updateDeletedMessage(deletedAt: Long?, hostChatRoomId: String, messageId: String)

    @Query(
        """
        DELETE FROM message WHERE hostChatRoomId = :hostChatRoomId
        """
    )
    /**
     * Removes every message of the room.
     */
    suspend fun deleteMessages(hostChatRoomId: String)

    @Query(
        """
        SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND id = :messageId
        """
    )
    /**
     * Returns the message with this id in the room whether or not deletedAt is set, or null if
     * none.
     */
    suspend fun getDeletedMessage(hostChatRoomId: String, messageId: String): MessageEntity?

    @Query(
        """
        SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND createdAt > :after AND createdAt < :before ORDER BY createdAt ASC LIMIT :limit
        """
    )
    /**
     * Exclusive window after < createdAt < before, oldest first. Example: after 100, before 200,
     * limit 2 over messages at 100, 120, 150, 180 returns 120 and 150.
     */
    suspend fun getLimitedMessagesBetweenAsc(
        hostChatRoomId: String,
        before: Long,
        after: Long,
        limit: Int
    ): List<MessageEntity>

    @Query(
        """
        SELECT * FROM message WHERE hostChatRoomId = :hostChatRoomId AND createdAt > :after AND createdAt < :before ORDER BY createdAt DESC LIMIT :limit
        """
    )
    /**
     * Same exclusive window, newest first; the example above gives 180 and 150.
     */
    suspend fun getLimitedMessagesBetweenDesc(
        hostChatRoomId: String,
        before: Long,
        after: Long,
        limit: Int
    ): List<MessageEntity>


    @Query(
        """
    SELECT * FROM message 
    WHERE hostChatRoomId = :hostChatRoomId 
    AND userType IN ('star', 'star_welcome', 'bot', 'star_only')
    AND (deletedAt IS NULL OR deletedAt = 0)
    AND type = 'text'
    AND hidden = 0
    AND (
        (content IS NOT NULL AND content != '') OR (mentionedContent IS NOT NULL AND mentionedContent != '')
    )
    AND createdAt >= :after
    AND translationCode != :translationLanguageCode
    ORDER BY createdAt ASC
    LIMIT :limit
    """
    )
    /**
     * Text messages from star, star_welcome, bot or star_only users that are not deleted or hidden
     * and have content or mentionedContent, oldest first from after inclusive, whose
     * translationCode differs from the target. A NULL translationCode makes the != test NULL in
     * SQL, so such rows are not returned.
     */
    suspend fun getTranslatableArtiMessages(
        hostChatRoomId: String,
        translationLanguageCode: String,
        after: Long,
        limit: Int
    ): List<MessageEntity>

    @Query(
        """
            SELECT * FROM message
            WHERE hostChatRoomId = :hostChatRoomId AND createdAt > :after AND createdAt < :before ORDER BY createdAt ASC
        """
    )
    /**
     * Every message strictly between after and before, oldest first, with no limit.
     */
    suspend fun getMessagesBetween(
        hostChatRoomId: String,
        before: Long,
        after: Long
    ): List<MessageEntity>
}
