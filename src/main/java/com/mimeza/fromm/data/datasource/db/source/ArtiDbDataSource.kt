/*
 * Wraps the chat database's DAOs in one data source that the rest of the data layer calls for chat
 * rooms, messages, translations and emoticons. Most writes and several reads switch to
 * Dispatchers.IO with withContext, while the message range reads and the translation read call
 * their DAO on the caller's dispatcher. Message reads pick one DAO query from which bounds are
 * given, whether the bound itself is included (contain), the sort direction and the limit. Chat
 * room writes first look up the room row through getChatRoomEntity and then either update one
 * column or insert a new row.
 */
package com.mimeza.fromm.data.datasource.db.source

import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiChatRoomDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiMessageDao
import com.mimeza.fromm.data.datasource.db.dao.arti.TranslationDao
import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiChatRoomEntity
import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity
import com.mimeza.fromm.data.datasource.db.entity.arti.MessageTranslationEntity
import com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity
import com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds one DAO for each group of tables plus the database itself, which only clear uses.
 */
class ArtiDbDataSource(
    private val appDatabase: ArtiAppDatabase,
    private val messageDao: ArtiMessageDao,
    private val chatRoomDao: ArtiChatRoomDao,
    private val translationDao: TranslationDao,
    private val emoticonDao: ArtiEmoticonDao,
) {
    //region DAO Calls
    suspend fun getChatRoomEntity(hostChatRoomId: String): ArtiChatRoomEntity? = withContext(Dispatchers.IO) {
        // The DAO returns a list, so taking its first element gives null when no row has this
        // hostChatRoomId; the chat room update methods below use that null as their existence
        // test.
        chatRoomDao.getChatRoomEntity(hostChatRoomId).firstOrNull()
    }

    suspend fun getMessagesByClosedInterval(
        hostChatRoomId: String,
        before: Long,
        after: Long,
        limit: Int?,
        isDesc: Boolean,
    ): List<ArtiMessageEntity> {
        // With no limit the whole range comes back from one unordered-choice query and isDesc is
        // ignored; only a non-null limit lets isDesc choose between the descending and ascending
        // limited queries.
        return if (limit == null) {
            messageDao.getMessagesBetween(hostChatRoomId, before, after)
        } else {
            if (isDesc) {
                messageDao.getLimitedMessagesBetweenDesc(hostChatRoomId, before, after, limit)
            } else {
                messageDao.getLimitedMessagesBetweenAsc(hostChatRoomId, before, after, limit)
            }
        }
    }

    suspend fun getMessagesByLimit(
        hostChatRoomId: String,
        isDesc: Boolean,
        limit: Int,
    ): List<ArtiMessageEntity> {
        // Has no bounds at all, so with limit 20 the result is the first 20 rows of the chosen
        // order for this room.
        return if (isDesc) {
            messageDao.getLimitedMessagesDesc(hostChatRoomId, limit)
        } else {
            messageDao.getLimitedMessagesAsc(hostChatRoomId, limit)
        }
    }

    // before와 after 중 하나 이상은 있어야 한다.
    suspend fun getMessagesByOpenInterval(
        hostChatRoomId: String,
        contain: Boolean,
        before: Long?,
        after: Long?,
        limit: Int,
        filterReply: Boolean,
    ): List<ArtiMessageEntity> {
        // The branch order matters: when both bounds are given, contain, limit and filterReply are
        // all ignored, so before = 100 and after = 50 returns every row from
        // getMessagesBetween(100, 50). With one bound the limited single-sided helpers run, and
        // with neither bound the call throws IllegalArgumentException.
        return when {
            before != null && after != null -> {
                getBeforeAndAfterMessages(
                    hostChatRoomId = hostChatRoomId,
                    before = before,
                    after = after
                )
            }
            before != null -> {
                getBeforeMessages(
                    hostChatRoomId = hostChatRoomId,
                    contain = contain,
                    before = before,
                    limit = limit,
                    filterReply = filterReply
                )
            }
            after != null -> {
                getAfterMessages(
                    hostChatRoomId = hostChatRoomId,
                    contain = contain,
                    after = after,
                    limit = limit,
                    filterReply = filterReply,
                )
            }
            else -> {
                throw IllegalArgumentException("before or after must be not null")
            }
        }
    }

    //사진 전송 date를 기준으로 그보다 이전(작은) 데이터를 가져옴
    suspend fun getMediaMessagesBefore(
        hostChatRoomId: String,
        baseDate: Date,
        contain: Boolean,
        limit: Int,
        types: List<String>
    ): List<ArtiMessageEntity> = withContext(Dispatchers.IO) {
        // baseDate is compared as epoch milliseconds, and contain decides whether a message
        // exactly at baseDate.time is included. types is passed straight to the query to restrict
        // which messages count as media.
        if (contain) {
            messageDao.getMediaMessagesLessThanAndEqualTo(
                hostChatRoomId,
                baseDate.time,
                limit,
                types
            )
        } else {
            messageDao.getMediaMessagesLessThan(hostChatRoomId,
                baseDate.time,
                limit,
                types)
        }
    }

    //사진 전송 date를 기준으로 그보다 이후(큰) 데이터를 가져옴
    suspend fun getMediaMessagesAfter(
        hostChatRoomId: String,
        baseDate: Date,
        contain: Boolean,
        limit: Int,
        types: List<String>
    ): List<ArtiMessageEntity> = withContext(Dispatchers.IO) {
        // Mirrors getMediaMessagesBefore: contain selects the inclusive greater-or-equal query
        // over the strict greater-than one.
        if (contain) {
            messageDao.getMediaMessagesGreaterThanAndEqualTo(
                hostChatRoomId,
                baseDate.time,
                limit,
                types
            )
        } else {
            messageDao.getMediaMessagesGreaterThan(hostChatRoomId,
                baseDate.time,
                limit,
                types)
        }
    }

    /**
     * Runs on the caller's dispatcher and returns null when no translation is stored for
     * messageId.
     */
    suspend fun getTranslatedChatMessage(messageId: String): MessageTranslationEntity? {
        return translationDao.getTranslation(messageId)
    }

    suspend fun updateTranslatedMentionMessage(
        messageId: String,
        languageCode: String,
        mentionedTranslatedText: String,
    ) = withContext(Dispatchers.IO) {
        // Mention translations are written through the message DAO, not through the translation
        // DAO used by updateTranslatedChatMessage.
        messageDao.updateTranslatedMentionMessage(
            messageId,
            languageCode,
            mentionedTranslatedText
        )
    }

    suspend fun updateTranslatedChatMessage(messageId: String, languageCode: String, translatedText: String) =
        withContext(Dispatchers.IO) {
            // A plain translation is stored as its own MessageTranslationEntity row keyed by
            // messageId, which getTranslatedChatMessage later reads back.
            translationDao.insertChat(MessageTranslationEntity(messageId, languageCode, translatedText))
        }

    // 채팅방 정보가 없으면 새로 만들고, 있으면 입장 시각만 갱신한다.
    suspend fun updateLastJoinedAt(hostChatRoomId: String, lastJoinedAtTime: Long) = withContext(Dispatchers.IO) {
        // getChatRoomEntity opens its own withContext(Dispatchers.IO), which nests inside this
        // one. Its null result is the only test for whether the room already has a row.
        val hasEntity = getChatRoomEntity(hostChatRoomId) != null

        if (hasEntity) {
            chatRoomDao.updateLastJoinedAt(
                hostChatRoomId = hostChatRoomId,
                lastJoinedAt = lastJoinedAtTime
            )
        } else {
            // A room seen here for the first time gets lastDeletedCheckedAt 0, so only the join
            // time carries a real value.
            chatRoomDao.insertChatRoomEntity(
                ArtiChatRoomEntity(
                    hostChatRoomId = hostChatRoomId,
                    lastJoinedAt = lastJoinedAtTime,
                    lastDeletedCheckedAt = 0
                )
            )
        }
    }

    // 채팅방 정보가 없으면 새로 만들고, 있으면 삭제 확인 시각만 갱신한다.
    suspend fun updateLastDeletedCheckedAt(hostChatRoomId: String, lastDeletedCheckedAt: Long) = withContext(Dispatchers.IO) {
        val hasEntity = getChatRoomEntity(hostChatRoomId) != null

        if (hasEntity) {
            chatRoomDao.updateLastDeletedCheckedAt(
                hostChatRoomId = hostChatRoomId,
                lastDeletedCheckedAt = lastDeletedCheckedAt
            )
        } else {
            // The mirror case of updateLastJoinedAt: a new row starts with lastJoinedAt 0 and only
            // the deletion check time set.
            chatRoomDao.insertChatRoomEntity(
                ArtiChatRoomEntity(
                    hostChatRoomId = hostChatRoomId,
                    lastJoinedAt = 0,
                    lastDeletedCheckedAt = lastDeletedCheckedAt
                )
            )
        }
    }

    /**
     * The answer comes entirely from the DAO query. This class adds only the switch to the IO
     * dispatcher.
     */
    suspend fun hasMissingLastJoinedAt(): Boolean = withContext(Dispatchers.IO) {
        chatRoomDao.hasMissingLastJoinedAt()
    }

    // 채팅방 정보가 있을 때만 번역 설정을 갱신한다.
    suspend fun updateChatRoomTranslationSettings(
        hostChatRoomId: String,
        languageCode: String,
        enabled: Boolean
    ) = withContext(Dispatchers.IO) {
        val hasEntity = getChatRoomEntity(hostChatRoomId) != null

        // Unlike the two timestamp updates, a missing room row is not created here, so translation
        // settings for an unknown room are silently dropped.
        if (!hasEntity) {
            return@withContext
        }

        chatRoomDao.updateTranslationSettings(
            hostChatRoomId = hostChatRoomId,
            languageCode = languageCode,
            enabled = enabled
        )
    }

    private suspend fun getAfterMessages(
        hostChatRoomId: String,
        contain: Boolean,
        after: Long,
        limit: Int,
        filterReply: Boolean,
    ): List<ArtiMessageEntity> {
        // contain makes the lower bound inclusive: with after = 50 a message at 50 is returned
        // only when contain is true. limit and filterReply go to the query unchanged.
        return if (contain) {
            messageDao.getMessagesGreaterThanAndEqualTo(
                hostChatRoomId = hostChatRoomId,
                after = after,
                limit = limit,
                filterReply = filterReply
            )
        } else {
            messageDao.getMessagesGreaterThan(
                hostChatRoomId = hostChatRoomId,
                after = after,
                limit = limit,
                filterReply = filterReply
            )
        }
    }

    private suspend fun getBeforeAndAfterMessages(
        hostChatRoomId: String,
        before: Long,
        after: Long,
    ): List<ArtiMessageEntity> {
        // Both bounds go to the same unlimited query that getMessagesByClosedInterval uses when
        // its limit is null.
        return messageDao.getMessagesBetween(
            hostChatRoomId = hostChatRoomId,
            before = before,
            after = after,
        )
    }

    //채팅 메시지 삭제 시각을 db에 반영
    suspend fun updateDeletedMessage(
        deletedAt: Long?,
        hostChatRoomId: String,
        messageId: String
    ) = withContext(Dispatchers.IO) {
        // deletedAt is nullable and is forwarded as given, so a null value is written through the
        // DAO just like a timestamp.
        messageDao.updateDeletedMessage(
            deletedAt = deletedAt,
            hostChatRoomId = hostChatRoomId,
            messageId = messageId,
        )
    }

    private suspend fun getBeforeMessages(
        hostChatRoomId: String,
        contain: Boolean,
        before: Long,
        limit: Int,
        filterReply: Boolean
    ): List<ArtiMessageEntity> {
        // contain makes the upper bound inclusive, so before = 100 includes a message at 100 only
        // when contain is true.
        return if (contain) {
            messageDao.getMessagesLessThanAndEqualTo(
                hostChatRoomId = hostChatRoomId,
                before = before,
                limit = limit,
                filterReply = filterReply
            )
        } else {
            messageDao.getMessagesLessThan(
                hostChatRoomId = hostChatRoomId,
                before = before,
                limit = limit,
                filterReply = filterReply
            )
        }
    }

    suspend fun saveMessages(messages: List<ArtiMessageEntity>) {
        withContext(Dispatchers.IO) {
            // An empty list returns before the DAO is called, so no insert is issued.
            if (messages.isEmpty()) {
                return@withContext
            }

            messageDao.insertMessages(messages)
        }
    }

    suspend fun updateMessages(messages: List<ArtiMessageEntity>) {
        withContext(Dispatchers.IO) {
            // Same early return as saveMessages: an empty list issues no update.
            if (messages.isEmpty()) {
                return@withContext
            }

            messageDao.updateMessages(messages = messages)
        }
    }

    suspend fun saveDownloadedEmoticon(
        emoticonPackEntity: DownloadedEmoticonPackEntity,
        emoticonItems: List<EmoticonItemEntity>,
    ) = withContext(Dispatchers.IO) {
        // The pack and its items go to the DAO in one call rather than as separate writes.
        emoticonDao.upsertEmoticon(emoticonPackEntity, emoticonItems)
    }

    suspend fun getEmoticonItems(packId: String): List<EmoticonItemEntity> = withContext(Dispatchers.IO) {
        emoticonDao.getEmoticonItems(packId)
    }

    /**
     * Not a suspend function and has no dispatcher switch; its return type is whatever the DAO
     * query returns.
     */
    fun getRecentUsedEmoticonItems(
        packIds: List<String>,
        limit: Int,
    ) = emoticonDao.getRecentEmoticonItems(packIds, limit)

    suspend fun isEmoticonPackDownloaded(packId: String) = withContext(Dispatchers.IO) {
        emoticonDao.isEmoticonDownloaded(packId)
    }

    suspend fun updateEmoticonItemLastUsedAt(itemId: String, time: Long) = withContext(Dispatchers.IO) {
        emoticonDao.updateEmoticonItemLastUsedAt(itemId, time)
    }

    /**
     * Not suspend and not moved to Dispatchers.IO, so it runs on the calling thread.
     */
    fun clear() = appDatabase.clear()
    //endregion
}
